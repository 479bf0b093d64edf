/*
 * Dialog button handler that dismisses the dialog and reports a cancel click on the search message
 * box. The report is tagged with the troop number and a role.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.mobileqq.activity.TroopManageActivity;
import com.tencent.mobileqq.util.TroopReportor;

public class CancelSearchClickListener
  implements DialogInterface.OnClickListener
{
  final TroopManageActivity activity;

  public CancelSearchClickListener(TroopManageActivity paramTroopManageActivity)
  {
    this.activity = paramTroopManageActivity;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    // The role is worked out at click time by TroopReportor.getTroopRole from the activity's
    // current troop info and app.
    TroopManageActivity.accessReportManageOpEvent(this.activity, "search_msgBox", "clk_cancel", 0, 0, this.activity.troopUin, "", TroopReportor.getTroopRole(this.activity.troopInfo, this.activity.app), "");
  }
}
