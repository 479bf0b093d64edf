/*
 * Runnable that logs and then scrolls the activity's listView to offset 0,0. It reads listView
 * when it runs, so the field must be set by then.
 */
package unnamed;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.ablum.activity.CustomListViewActivity;

public class CustomListViewScrollToTopRunnable
  implements Runnable
{
  final CustomListViewActivity activity;

  public CustomListViewScrollToTopRunnable(CustomListViewActivity paramCustomListViewActivity)
  {
    this.activity = paramCustomListViewActivity;
  }

  @Override
  public void run()
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZXynEJ0eRLrvTlW9TZpj6C0lcYcH10XYs4JH5T5R2jTug3urkTw6wcAUuxTNLh2UtiWOBu+4OmfRGwb7UvywsBXRZ1EZe6zmxjMUbHKrspFDQ==", 1);
    this.activity.listView.scrollTo(0, 0);
  }
}
