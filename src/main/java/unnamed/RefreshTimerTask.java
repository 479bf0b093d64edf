/*
 * A timer task that, on each run, asks the activity's transfer manager to update its task status.
 * The call is skipped when there is no manager or the activity is finishing.
 */
package unnamed;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;

import java.util.TimerTask;

public class RefreshTimerTask extends TimerTask {
  final TroopFileBroswerActivity activity;

  public RefreshTimerTask(TroopFileBroswerActivity paramTroopFileBroswerActivity) {
    this.activity = paramTroopFileBroswerActivity;
  }

  @Override
  public void run() {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWmBdSpZWiXSVc5xcNfo+ygOVuwlMDLLTlJ4rwPz+MVS9");
    // This runs on the Timer's own thread, so both checks are made off the UI thread at every
    // tick.
    if ((this.activity.mTransferManager != null) && (!this.activity.isFinishing())) {
      this.activity.mTransferManager.updateTaskStatus();
    }
  }
}
