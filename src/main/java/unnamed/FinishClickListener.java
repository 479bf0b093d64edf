package unnamed;

import android.view.View;

import com.tencent.mobileqq.troop.activity.OpenTroopMemberListActivity;

/**
 * finishes the member list activity on click
 */
public class FinishClickListener implements View.OnClickListener 
{
	/** the actual activity */
  final OpenTroopMemberListActivity activity;

  public FinishClickListener(OpenTroopMemberListActivity s)
  {
    this.activity = s;
  }
  
  /**
   * ends scheduling of the activity in the stack
   */
  @Override
  public void onClick(View view)
  {
    // Any click finishes the member list; the clicked view is not inspected.
    this.activity.finish();
  }
}
