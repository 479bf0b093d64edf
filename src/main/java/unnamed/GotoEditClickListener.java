/*
 * Dialog button handler that dismisses the dialog, finishes the troop management activity and
 * reports a go-to-edit click on the search message box.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.mobileqq.activity.TroopManageActivity;
import com.tencent.mobileqq.util.TroopReportor;

public class GotoEditClickListener
  implements DialogInterface.OnClickListener
{
  final TroopManageActivity activity;

  public GotoEditClickListener(TroopManageActivity paramTroopManageActivity)
  {
    this.activity = paramTroopManageActivity;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    // finish() only schedules the activity's teardown, so the report on the next line can still
    // read the activity's troop fields.
    this.activity.finish();
    TroopManageActivity.accessReportManageOpEvent(this.activity, "search_msgBox", "clk_gotoEdit", 0, 0, this.activity.troopUin, "", TroopReportor.getTroopRole(this.activity.troopInfo, this.activity.app), "");
  }
}
