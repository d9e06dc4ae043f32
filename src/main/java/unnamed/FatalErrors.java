/*
 * A catch-all handler can call throwIfFatal first, so that VirtualMachineError (for example
 * OutOfMemoryError), ThreadDeath and LinkageError propagate instead of being swallowed.
 */
package unnamed;

public final class FatalErrors {
  private FatalErrors() {
  }

  /** Rethrows errors no caller can recover from; any other throwable returns normally. */
  @SuppressWarnings("removal")
  public static void throwIfFatal(Throwable t) {
    if (t instanceof VirtualMachineError) {
      throw (VirtualMachineError) t;
    } else if (t instanceof ThreadDeath) {
      throw (ThreadDeath) t;
    } else if (t instanceof LinkageError) {
      throw (LinkageError) t;
    }
  }
}
