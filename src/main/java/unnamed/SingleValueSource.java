/*
 * A source of a single value that any ValueObserver of T or of a supertype of T can subscribe to.
 */
package unnamed;

public interface SingleValueSource<T> {
  void subscribe(ValueObserver<? super T> observer);
}
