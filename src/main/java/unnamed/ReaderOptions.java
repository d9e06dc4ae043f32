/*
 * A singleton: the constructor is private and defaultOptions always returns the same DEFAULT
 * instance.
 */
package unnamed;

/** Options of an object reader. */
public final class ReaderOptions {
  private static final ReaderOptions DEFAULT = new ReaderOptions();

  private ReaderOptions() {
  }

  public static ReaderOptions defaultOptions() {
    return DEFAULT;
  }
}
