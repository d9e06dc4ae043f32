package unnamed;

/** Where a PayloadBuilder's payload is dispatched. */
public interface Dispatcher {
  /** Hears about the dispatched payload. */
  interface Callback {
  }
}
