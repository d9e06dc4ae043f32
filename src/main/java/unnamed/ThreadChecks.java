/*
 * A static-only guard that compares the calling thread's Looper with the main Looper by identity.
 */
package unnamed;

import android.os.Looper;

public final class ThreadChecks {
  private ThreadChecks() {
  }

  /** Throws IllegalStateException off the main thread. */
  public static void assertMainThread() {
    // A thread without a looper gets null from myLooper, which also differs from the main looper
    // and so throws.
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException(
          "Expected to be called on the main thread but was " + Thread.currentThread().getName());
    }
  }
}
