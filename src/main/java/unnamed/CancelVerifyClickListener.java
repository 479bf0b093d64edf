/*
 * Click handler that leaves the join-type screen the same way the back key does, through the
 * activity's own onBackPressed.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.activity.TroopSetJoinTypeActivity;

public class CancelVerifyClickListener
  implements View.OnClickListener
{
  final TroopSetJoinTypeActivity activity;

  public CancelVerifyClickListener(TroopSetJoinTypeActivity paramTroopSetJoinTypeActivity)
  {
    this.activity = paramTroopSetJoinTypeActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.onBackPressed();
  }
}
