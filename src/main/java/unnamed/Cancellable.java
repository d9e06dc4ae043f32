/*
 * A cancel action that may throw any exception to its caller.
 */
package unnamed;

public interface Cancellable {
  void cancel() throws Exception;
}
