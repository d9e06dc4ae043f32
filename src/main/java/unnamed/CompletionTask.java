/*
 * Subclasses implement onNext to run the task and signal the observer they are given.
 */
package unnamed;

/** A task that signals only completion or an error to the observer it is handed. */
public abstract class CompletionTask {
  public abstract void onNext(CompletionObserver observer);
}
