/*
 * subscribe hands the observer straight to subscribeActual with no wrapping, so subclasses alone
 * decide how the single value or error is delivered.
 */
package unnamed;

/** A source of one value or an error; subclasses deliver it in subscribeActual. */
public abstract class SingleOperation<T> implements SingleValueSource<T> {
  @Override
  public void subscribe(ValueObserver<? super T> observer) {
    subscribeActual(observer);
  }

  public abstract void subscribeActual(ValueObserver<? super T> observer);
}
