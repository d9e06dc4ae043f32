/*
 * A source that a CompletionObserver subscribes to in order to hear completion or an error.
 */
package unnamed;

public interface CompletionSource {
  void subscribe(CompletionObserver observer);
}
