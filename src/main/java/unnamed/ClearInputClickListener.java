/*
 * Click handler that empties the join-type screen's second question field, which it reaches
 * through the activity's static accessor; the click's view is ignored.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.activity.TroopSetJoinTypeActivity;

public class ClearInputClickListener
  implements View.OnClickListener
{
  final TroopSetJoinTypeActivity activity;

  public ClearInputClickListener(TroopSetJoinTypeActivity paramTroopSetJoinTypeActivity)
  {
    this.activity = paramTroopSetJoinTypeActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    TroopSetJoinTypeActivity.secondQuestionEditOf(this.activity).setText("");
  }
}
