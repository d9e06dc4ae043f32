/*
 * The callback contract for a task that ends without producing a value.
 */
package unnamed;

/** Receives a Disposable, then at most one of onComplete or onError. */
public interface CompletionObserver {
  void onSubscribe(Disposable d);

  void onComplete();

  void onError(Throwable e);
}
