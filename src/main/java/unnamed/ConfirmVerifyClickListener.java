/*
 * Click handler that passes the join-type screen's confirm action to the activity's
 * submitSettings, which does all the work; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.activity.TroopSetJoinTypeActivity;

public class ConfirmVerifyClickListener
  implements View.OnClickListener
{
  final TroopSetJoinTypeActivity activity;

  public ConfirmVerifyClickListener(TroopSetJoinTypeActivity paramTroopSetJoinTypeActivity)
  {
    this.activity = paramTroopSetJoinTypeActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.submitSettings();
  }
}
