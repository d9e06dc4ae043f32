/*
 * Wraps the Reader in a PushbackReader so that peek can look at one character without using it up.
 * peek skips whitespace, commas and colons, pushes the first other character back, and names a
 * token kind from that character alone.
 */
package unnamed;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.Reader;

/** Reads JSON text; peek tells the kind of the next token without consuming it. */
public class JsonReader {
  public enum JsonToken {
    BEGIN_OBJECT, END_OBJECT, BEGIN_ARRAY, END_ARRAY, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
  }

  private final PushbackReader in;

  public JsonReader(Reader in) {
    this.in = new PushbackReader(in);
  }

  /** Skips whitespace and name or value separators, then classifies the next character. */
  public JsonToken peek() throws IOException {
    int c;
    do {
      c = in.read();
    } while (c == ' ' || c == '\t' || c == '\n' || c == '\r' || c == ',' || c == ':');
    // -1 is not a character, so end of stream returns before the unread.
    if (c == -1) {
      return JsonToken.END_DOCUMENT;
    }
    // The pushback buffer holds one character, and the next peek reads this character back before
    // unreading it again, so repeated peeks stay within that buffer.
    in.unread(c);
    switch (c) {
      case '{':
        return JsonToken.BEGIN_OBJECT;
      case '}':
        return JsonToken.END_OBJECT;
      case '[':
        return JsonToken.BEGIN_ARRAY;
      case ']':
        return JsonToken.END_ARRAY;
      case '"':
        return JsonToken.STRING;
      case 't':
      case 'f':
        return JsonToken.BOOLEAN;
      case 'n':
        return JsonToken.NULL;
      default:
        if (c == '-' || (c >= '0' && c <= '9')) {
          return JsonToken.NUMBER;
        }
        throw new IOException("Unexpected character '" + (char) c + "'");
    }
  }
}
