/*
 * Holds its inputs in public final fields. Because the constructor is package-private, code
 * outside the package builds one through ObjectReaderFactory.create.
 */
package unnamed;

/** Reads an ObjectType from a JsonReader with the given options; wrapped tells the input opens an object. */
public final class ReaderAdapter {
  public final JsonReader reader;
  public final ObjectType type;
  public final ReaderOptions options;
  public final NameMode nameMode;
  public final boolean wrapped;

  ReaderAdapter(JsonReader reader, ObjectType type, ReaderOptions options, NameMode nameMode,
      boolean wrapped) {
    this.reader = reader;
    this.type = type;
    this.options = options;
    this.nameMode = nameMode;
    this.wrapped = wrapped;
  }
}
