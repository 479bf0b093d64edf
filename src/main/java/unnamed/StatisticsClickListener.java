/*
 * Opens the url held in the clicked view's tag in QQBrowserActivity, passing the operator's uin
 * and a back-button label.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tencent.mobileqq.activity.QQBrowserActivity;
import com.tencent.mobileqq.activity.TroopManageActivity;

public class StatisticsClickListener
  implements View.OnClickListener
{
  final TroopManageActivity activity;

  public StatisticsClickListener(TroopManageActivity paramTroopManageActivity)
  {
    this.activity = paramTroopManageActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    Object localObject = paramView.getTag();
    // A tag that is null, is not a String, or is empty makes the click do nothing.
    if ((!(localObject instanceof String)) || (TextUtils.isEmpty((String)localObject)))
      return;
    // The intent uses getOutActivity() as its context but is started through the activity itself.
    Intent localIntent = new Intent(this.activity.getOutActivity(), QQBrowserActivity.class);
    localIntent.putExtra("leftViewText", this.activity.getString(2131500728));
    localIntent.putExtra("uin", this.activity.operatorUin);
    localIntent.putExtra("url", (String)localObject);
    localIntent.putExtra("PARAM_PLUGIN_INTERNAL_ACTIVITIES_ONLY", false);
    this.activity.startActivity(localIntent);
  }
}
