/*
 * Reads the transfer manager's task count on whatever thread runs this task. It then posts an
 * EmptyViewVisibilityTask to the UI thread, which shows or hides the upload activity's empty view
 * from that count.
 */
package unnamed;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopFileUploadActivity;

public class UploadStateTask
  implements Runnable
{
  final TroopFileUploadActivity activity;

  public UploadStateTask(TroopFileUploadActivity paramTroopFileUploadActivity)
  {
    this.activity = paramTroopFileUploadActivity;
  }

  public void run()
  {
    PreciseLogCat_raven.getInstance().traceCall(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+SdlmhgvyNOEMEUjitgV6Sfa81pvj+ORjQEve0cz/6ESGU21wjpnYLuCuqH/4wv3DgQBI52Q8oqndrU5C8YxVwCgZHCZIjz8EX");
    int i = this.activity.transferManager.getTaskCount();
    this.activity.runOnUiThread(new EmptyViewVisibilityTask(this, i));
  }
}
