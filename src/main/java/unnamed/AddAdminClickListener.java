/*
 * Handles a tap on the add-admin control. It opens the troop member list for the current troop in
 * mode 2, starts it for a result under request code 22, and then reports an add-admin click event.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.mobileqq.activity.TroopManageActivity;
import com.tencent.mobileqq.activity.TroopManageActivity$6;
import com.tencent.mobileqq.activity.TroopMemberListActivity;

public class AddAdminClickListener
  implements View.OnClickListener
{
  final TroopManageActivity$6 hostListener;

  public AddAdminClickListener(TroopManageActivity$6 param6)
  {
    this.hostListener = param6;
  }

  @Override
  public void onClick(View paramView)
  {
    Intent localIntent = TroopMemberListActivity.createIntent(this.hostListener.this$0.getOutActivity(), this.hostListener.this$0.troopUin, 2);
    localIntent.putExtra("PARAM_PLUGIN_INTERNAL_ACTIVITIES_ONLY", false);
    // Request code 22 is the value that identifies this result when it comes back to the activity.
    this.hostListener.this$0.startActivityForResult(localIntent, 22);
    TroopManageActivity.reportAdminEvent(this.hostListener.this$0, "Clk_add_admin", 0, 0, this.hostListener.this$0.troopUin, "", "", "");
  }
}
