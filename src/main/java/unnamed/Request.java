/*
 * begin, pause and clear drive a load. Its state is read back through the is-methods, and
 * isEquivalentTo compares two requests.
 */
package unnamed;

/** A load that can be started, paused and cleared, and reports its state. */
public interface Request {
  void begin();

  void clear();

  void pause();

  boolean isRunning();

  boolean isComplete();

  boolean isCleared();

  /** True when this request or any request it holds has completed. */
  boolean isAnyComplete();

  boolean isEquivalentTo(Request other);
}
