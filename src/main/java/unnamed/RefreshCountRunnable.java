/*
 * Reads the transfer manager's active-task count on whatever thread runs this and stores it in the
 * activity's mUploadEnabled. It then posts UpdateCountUiRunnable to the UI thread, which shows or
 * hides the upload button from that stored count.
 */
package unnamed;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;

public class RefreshCountRunnable implements Runnable {
  final TroopFileBroswerActivity activity;

  public RefreshCountRunnable(TroopFileBroswerActivity paramTroopFileBroswerActivity) {
    this.activity = paramTroopFileBroswerActivity;
  }

  @Override
  public void run() {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWtHK0UK0gi/MYtwDx8S5qsqcOd86HpaolKWLkE5KjmX5217YZyuIcHBN8v+CFgr+EoN3kyD49pwj");
    // With no transfer manager, neither the count nor the UI is touched.
    if (this.activity.mTransferManager != null) {
      this.activity.mUploadEnabled = this.activity.mTransferManager.getActiveTaskCount();
      this.activity.runOnUiThread(new UpdateCountUiRunnable(this));
    }
  }
}
