/*
 * A holder that cannot be instantiated; its Kind enum declares no constants.
 */
package unnamed;

public final class LockTags {
  private LockTags() {
  }

  /** The kind of lock a tagged method takes. */
  public enum Kind {
  }
}
