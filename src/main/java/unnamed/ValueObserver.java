/*
 * A callback contract for a single result; implementations get the Disposable before the result.
 */
package unnamed;

/** Receives a Disposable, then one value or an error. */
public interface ValueObserver<T> {
  void onSubscribe(Disposable d);

  void onSuccess(T value);

  void onError(Throwable e);
}
