/*
 * Reads an object of the given type from a JSON reader, first checking whether the next token
 * opens an object.
 */
package unnamed;

import java.io.IOException;

public class JsonObjectReader {
  public static ObjectResult readObject(JsonReader reader, ObjectType type)
      throws IOException {
    boolean wrapped = reader.peek() == JsonReader.JsonToken.BEGIN_OBJECT;
    ReaderAdapter adapter = ObjectReaderFactory.create(
        reader, type, ReaderOptions.defaultOptions(), NameMode.DEFAULT, wrapped);
    return new ObjectResult(type, adapter);
  }
}
