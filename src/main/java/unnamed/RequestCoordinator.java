/*
 * Answers, for each request it coordinates, whether that request may report finishing, pausing or
 * a status change. It also hears each success or failure.
 */
package unnamed;

/** Decides which of the requests it coordinates may report, and hears their outcomes. */
public interface RequestCoordinator {
  boolean canNotifyFinish(Request request);

  boolean canNotifyPaused(Request request);

  boolean canNotifyStatusChanged(Request request);

  void onRequestSucceeded(Request request);

  void onRequestFailed(Request request);

  /** The topmost coordinator of the chain. */
  RequestCoordinator getRoot();
}
