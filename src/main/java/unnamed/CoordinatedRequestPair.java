/*
 * Pairs a full request with a thumbnail request and drives both under one shared lock, so the
 * thumbnail can show while the full request loads. It is also the coordinator for both children:
 * they ask it whether they may report finish, pause or status change, and they report success or
 * failure back to it. Outcomes of the full request are forwarded to the optional parent
 * coordinator. The pair's complete, running and cleared state follows the full request alone.
 * setRequests must be called before begin, clear or pause, because those methods call both
 * children.
 */
package unnamed;

public class CoordinatedRequestPair implements RequestCoordinator, Request {
  public volatile Request fullRequest;
  public volatile Request thumbRequest;

  public final Object requestLock;
  @Nullable public final RequestCoordinator coordinator;
  /**
   * True only during begin, and the finally block resets it. A clear made from inside
   * thumbRequest.begin on the same thread can still take the reentrant lock and set it to false,
   * which then stops the full request from starting.
   */
  @GuardedBy("requestLock") public boolean fullRequestRunning;
  @GuardedBy("requestLock") public RequestState fullStatus = RequestState.CLEARED;
  @GuardedBy("requestLock") public RequestState thumbStatus = RequestState.CLEARED;

  public CoordinatedRequestPair(Object requestLock, @Nullable RequestCoordinator coordinator) {
    this.requestLock = requestLock;
    this.coordinator = coordinator;
  }

  public void setRequests(Request fullRequest, Request thumbRequest) {
    this.fullRequest = fullRequest;
    this.thumbRequest = thumbRequest;
  }

  @Override
  public void begin() {
    synchronized (requestLock) {
      fullRequestRunning = true;
      try {
        // Start the thumbnail unless the full request has already succeeded.
        if (fullStatus != RequestState.SUCCESS && thumbStatus != RequestState.RUNNING) {
          // The status is set before begin is called, so a callback made during thumbRequest.begin
          // already sees RUNNING, and a repeated begin does not restart the thumbnail.
          thumbStatus = RequestState.RUNNING;
          thumbRequest.begin();
        }

        if (fullRequestRunning && fullStatus != RequestState.RUNNING) {
          fullStatus = RequestState.RUNNING;
          fullRequest.begin();
        }
      } finally {
        fullRequestRunning = false;
      }
    }
  }

  @Override
  public void clear() {
    synchronized (requestLock) {
      fullRequestRunning = false;
      // Both statuses are reset before the children are cleared, so status checks made during the
      // children's clear calls see CLEARED.
      fullStatus = RequestState.CLEARED;
      thumbStatus = RequestState.CLEARED;

      thumbRequest.clear();
      fullRequest.clear();
    }
  }

  @Override
  public void pause() {
    synchronized (requestLock) {
      // Only children that have not yet completed are paused; a finished thumbnail or full result
      // keeps its status.
      if (!thumbStatus.isComplete()) {
        thumbStatus = RequestState.PAUSED;
        thumbRequest.pause();
      }
      if (!fullStatus.isComplete()) {
        fullStatus = RequestState.PAUSED;
        fullRequest.pause();
      }
    }
  }

  @Override
  public boolean isComplete() {
    synchronized (requestLock) {
      // A successful thumbnail does not count here; only the full request's SUCCESS does.
      return fullStatus == RequestState.SUCCESS;
    }
  }

  @Override
  public boolean isRunning() {
    synchronized (requestLock) {
      return fullStatus == RequestState.RUNNING;
    }
  }

  @Override
  public boolean isCleared() {
    synchronized (requestLock) {
      return fullStatus == RequestState.CLEARED;
    }
  }

  @Override
  public boolean isAnyComplete() {
    synchronized (requestLock) {
      // This asks the children directly rather than the stored statuses, so a finished thumbnail
      // alone makes it true.
      return thumbRequest.isAnyComplete() || fullRequest.isAnyComplete();
    }
  }

  @Override
  public RequestCoordinator getRoot() {
    synchronized (requestLock) {
      // Walks up through the parent coordinators to the topmost one, or returns this pair when it
      // has no parent.
      return coordinator != null ? coordinator.getRoot() : this;
    }
  }

  @Override
  public boolean isEquivalentTo(Request o) {
    if (o instanceof CoordinatedRequestPair) {
      CoordinatedRequestPair other = (CoordinatedRequestPair) o;
      // Each slot matches if both sides are null or the children are equivalent; both the full and
      // thumbnail slots must match.
      return (fullRequest == null ? other.fullRequest == null
          : fullRequest.isEquivalentTo(other.fullRequest)) && (thumbRequest == null ? other.thumbRequest == null
          : thumbRequest.isEquivalentTo(other.thumbRequest));
    }
    return false;
  }

  @GuardedBy("requestLock")
  private boolean parentCanNotifyPaused() {
    return coordinator == null || coordinator.canNotifyPaused(this);
  }

  @GuardedBy("requestLock")
  private boolean parentCanNotifyStatusChanged() {
    return coordinator == null || coordinator.canNotifyStatusChanged(this);
  }

  @GuardedBy("requestLock")
  private boolean parentCanNotifyFinish() {
    return coordinator == null || coordinator.canNotifyFinish(this);
  }

  @Override
  public boolean canNotifyFinish(Request request) {
    synchronized (requestLock) {
      // The full request may always report finish (if the parent allows it). The thumbnail may
      // report only until the full request succeeds: with fullStatus SUCCESS, a thumbnail call
      // returns false.
      return parentCanNotifyFinish()
          && (request.equals(fullRequest) || fullStatus != RequestState.SUCCESS);
    }
  }

  @Override
  public boolean canNotifyPaused(Request request) {
    synchronized (requestLock) {
      // Only the full request may report a pause, and not while the pair already marks it PAUSED.
      return parentCanNotifyPaused() && request.equals(fullRequest)
          && fullStatus != RequestState.PAUSED;
    }
  }

  @Override
  public boolean canNotifyStatusChanged(Request request) {
    synchronized (requestLock) {
      // Only the full request may report status changes, and only while neither child has
      // completed.
      return parentCanNotifyStatusChanged() && request.equals(fullRequest) && !isAnyComplete();
    }
  }

  @Override
  public void onRequestSucceeded(Request request) {
    synchronized (requestLock) {
      // Thumbnail success is recorded but not forwarded to the parent coordinator.
      if (request.equals(thumbRequest)) {
        thumbStatus = RequestState.SUCCESS;
        return;
      }
      fullStatus = RequestState.SUCCESS;

      if (coordinator != null) {
        coordinator.onRequestSucceeded(this);
      }

      // The thumbnail is no longer needed once the full request succeeds, so an unfinished one is
      // cleared.
      if (!thumbStatus.isComplete()) {
        thumbRequest.clear();
      }
    }
  }

  @Override
  public void onRequestFailed(Request request) {
    synchronized (requestLock) {
      // Any request other than the full one is treated as the thumbnail, and its failure stays
      // local.
      if (!request.equals(fullRequest)) {
        thumbStatus = RequestState.FAILED;
        return;
      }
      fullStatus = RequestState.FAILED;

      if (coordinator != null) {
        coordinator.onRequestFailed(this);
      }
    }
  }
}
