/*
 * Click handler that empties the join-type screen's first question field, which it reaches through
 * the activity's static accessor rather than a field of its own.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.activity.TroopSetJoinTypeActivity;

public class ClearFirstQuestionListener
  implements View.OnClickListener
{
  final TroopSetJoinTypeActivity activity;

  public ClearFirstQuestionListener(TroopSetJoinTypeActivity paramTroopSetJoinTypeActivity)
  {
    this.activity = paramTroopSetJoinTypeActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    TroopSetJoinTypeActivity.firstQuestionEditOf(this.activity).setText("");
  }
}
