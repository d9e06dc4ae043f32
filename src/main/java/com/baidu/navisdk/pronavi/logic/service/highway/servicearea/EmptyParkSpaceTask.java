package com.baidu.navisdk.pronavi.logic.service.highway.servicearea;

import com.baidu.navisdk.util.worker.NamedWorkerTask;

/**
 * Does not request anything itself. It only posts the poll message to the main-looper handler.
 */
public final class EmptyParkSpaceTask extends NamedWorkerTask<String, String> {
   public final RGHighEmptyParkSpaceRepository repository;

   @Override
   public String execute() {
      // The message is delayed 300000 ms, so the next round comes five minutes after the round
      // ended, with its last batch or a failed one.
      this.repository.bnMainLooperHandler.sendEmptyMessageDelayed(this.repository.getMSG_TO_REQUEST_EMPTY_PARK_SPACE_INFO(), this.repository.EMPTY_PARK_SPACE_LOOPER_TIME);
      return null;
   }

   public EmptyParkSpaceTask(RGHighEmptyParkSpaceRepository repository) {
      super("handleEmptyParkSpaceInfoResponse-callback", null);
      this.repository = repository;
   }
}
