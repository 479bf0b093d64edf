/*
 * Runnable that logs and then tells its adapter that its data changed, so the list rebinds its
 * rows.
 */
package unnamed;

import android.widget.BaseAdapter;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.ablum.activity.OpenTroopViewPhotoActivity;

public class OpenTroopPhotoAdapterRefreshRunnable
  implements Runnable
{
  final OpenTroopViewPhotoActivity activity;
  final BaseAdapter adapter;

  public OpenTroopPhotoAdapterRefreshRunnable(OpenTroopViewPhotoActivity paramOpenTroopViewPhotoActivity, BaseAdapter paramBaseAdapter)
  {
    this.activity = paramOpenTroopViewPhotoActivity;
    this.adapter = paramBaseAdapter;
  }

  @Override
  public void run()
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZXynEJ0eRLrvTlW9TZpj6C0lwh6wvGSr2uICUIz2lHHJXU0vMsCcr3BLQbHP2WPB5VfOXIuGIaDjozDlPtxp5VSg+vpKLwELMPH/0RN7dzy6A==", 1);
    // A null adapter is accepted, and then a run does nothing beyond the log call.
    if (this.adapter != null)
      this.adapter.notifyDataSetChanged();
  }
}
