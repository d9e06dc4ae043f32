/*
 * Each state carries a fixed complete flag set by its constant, so isComplete needs no switch.
 */
package unnamed;

public enum RequestState {
  RUNNING(false),
  PAUSED(false),
  CLEARED(false),
  SUCCESS(true),
  FAILED(true);

  private final boolean complete;

  RequestState(boolean complete) {
    this.complete = complete;
  }

  /** SUCCESS and FAILED are complete. */
  public boolean isComplete() {
    return complete;
  }
}
