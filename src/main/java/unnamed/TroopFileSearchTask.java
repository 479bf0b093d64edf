/*
 * Binds the activity's transfer manager to the current troop, then posts a result task to the UI
 * thread that starts the search, so the manager is set before the search begins.
 */
package unnamed;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopFileSearchByTypeActivity;
import com.tencent.mobileqq.troop.utils.TroopFileTransferManager;

public class TroopFileSearchTask
  implements Runnable
{
  final TroopFileSearchByTypeActivity activity;
  
  public TroopFileSearchTask(TroopFileSearchByTypeActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    PreciseLogCat_raven.getInstance().traceCall(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Sgt+ZtaXaUTlrSP7h9RxxXY6QwiijP0PtM9TX8wI++JshQKu0wVD0DwNOtP4x2XoP0eiqwhGOwkjCLWYK42c59p4rwPz+MVS9");
    this.activity.mTroopFileTransferMgr = TroopFileTransferManager.getMgrByTroopUin(this.activity.appInterface, this.activity.mTroopUin);
    this.activity.runOnUiThread(new TroopFileSearchResultTask(this));
  }
}
