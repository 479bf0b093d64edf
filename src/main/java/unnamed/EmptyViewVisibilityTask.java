/*
 * Runs on the UI thread with the upload-task count that UploadStateTask read, and shows or hides
 * the upload activity's empty-state view from that count.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.PreciseLogCat_raven;

class EmptyViewVisibilityTask
  implements Runnable
{
  final UploadStateTask owner;
  /**
   * Holds the task count passed in by UploadStateTask, not a View visibility constant; run turns
   * it into VISIBLE or GONE.
   */
  final int visibility;

  EmptyViewVisibilityTask(UploadStateTask paramUploadStateTask, int paramInt)
  {
    this.owner = paramUploadStateTask;
    this.visibility = paramInt;
  }

  public void run()
  {
    PreciseLogCat_raven.getInstance().traceCall(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+SdlmhgvyNOEMEUjitgV6Sfa81pvj+ORjQEve0cz/6ESGU21wjpnYLuCuqH/4wv3DgQBI52Q8oqndrU5C8YxVwCj2C1h9V6fpZzFGxyq7KRQ0=");
    View localView = this.owner.activity.findViewById(2131299779);
    // shown only when the count is zero
    localView.setVisibility(this.visibility == 0 ? View.VISIBLE : View.GONE);
  }
}
