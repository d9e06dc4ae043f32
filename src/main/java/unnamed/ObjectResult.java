/*
 * Both references are final and set once by the constructor.
 */
package unnamed;

/** A type paired with the adapter that reads it. */
public final class ObjectResult {
  public final ObjectType type;
  public final ReaderAdapter adapter;

  public ObjectResult(ObjectType type, ReaderAdapter adapter) {
    this.type = type;
    this.adapter = adapter;
  }
}
