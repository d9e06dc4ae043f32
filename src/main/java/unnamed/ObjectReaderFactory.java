/*
 * A static entry point that lets code outside the package reach ReaderAdapter's package-private
 * constructor, passing every argument through unchanged.
 */
package unnamed;

public final class ObjectReaderFactory {
  private ObjectReaderFactory() {
  }

  public static ReaderAdapter create(JsonReader reader, ObjectType type, ReaderOptions options,
      NameMode nameMode, boolean wrapped) {
    return new ReaderAdapter(reader, type, options, nameMode, wrapped);
  }
}
