/*
 * DISPOSED is a singleton Disposable that always reports disposed and ignores dispose calls.
 * validate guards the one-time assignment of a Disposable.
 */
package unnamed;

/** Holds the shared DISPOSED marker and the rule for accepting a new Disposable. */
public enum DisposableHelper implements Disposable {
  DISPOSED;

  @Override
  public void dispose() {
  }

  @Override
  public boolean isDisposed() {
    return true;
  }

  /**
   * True when next may be taken: it is not null and nothing was set before. A next offered over an
   * existing one is disposed and refused.
   */
  public static boolean validate(Disposable current, Disposable next) {
    if (next == null) {
      return false;
    }
    if (current != null) {
      // The refused next is disposed so it is not left undisposed with no owner.
      next.dispose();
      return false;
    }
    return true;
  }
}
