/*
 * Forwards double-click and long-click events from a DoubleClickAbleView to the
 * CustomListViewActivity it was built with, logging each event first. It keeps no state beyond
 * that activity reference.
 */
package unnamed;

import android.annotation.TargetApi;
import android.view.View;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.ablum.activity.CustomListViewActivity;
import com.tencent.mobileqq.troop.ablum.view.DoubleClickAbleView;

public class CustomListViewDoubleClickListener
  implements DoubleClickAbleView.OnDoubleClickListener
{
  final CustomListViewActivity activity;

  public CustomListViewDoubleClickListener(CustomListViewActivity paramCustomListViewActivity)
  {
    this.activity = paramCustomListViewActivity;
  }

  @Override
  @TargetApi(8)
  public void onDoubleClick(View paramView)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZXynEJ0eRLrvTlW9TZpj6C0lcYcH10XYs4JH5T5R2jTum2ZajUyLo939JaaQc0lKmbdcTyELpoP7GBV4x3fjeNeXq6sRQR0focBBb3JwlzBVg==", 1);
    // The clicked view goes to the activity's onRefreshClick, so a double click is handled
    // entirely by that method.
    this.activity.onRefreshClick(paramView);
  }

  @Override
  public boolean onLongClick(View paramView)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZXynEJ0eRLrvTlW9TZpj6C0lcYcH10XYs4JH5T5R2jTum2ZajUyLo939JaaQc0lKmbdcTyELpoP7KHtYxYTncuKAqRI5x4UOgaeK8D8/jFUvQ==", 1);
    // The activity's answer is returned unchanged, so the activity decides whether the long click
    // counts as consumed.
    return this.activity.onLongClickView(paramView);
  }
}
