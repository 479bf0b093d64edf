/*
 * Empties the single join-question text field when the view is clicked. The field is fetched from
 * the activity through a static accessor on each click.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.activity.TroopSetJoinTypeActivity;

public class JoinQuestionClearListener
  implements View.OnClickListener
{
  final TroopSetJoinTypeActivity activity;

  public JoinQuestionClearListener(TroopSetJoinTypeActivity paramTroopSetJoinTypeActivity)
  {
    this.activity = paramTroopSetJoinTypeActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    TroopSetJoinTypeActivity.singleQuestionEditOf(this.activity).setText("");
  }
}
