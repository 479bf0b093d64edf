/*
 * Dialog button handler that discards edits: it closes the dialog, clears the join-type screen's
 * unsaved flag and finishes that screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.mobileqq.activity.TroopSetJoinTypeActivity;

public class FinishActivityListener
  implements DialogInterface.OnClickListener
{
  final TroopSetJoinTypeActivity activity;

  public FinishActivityListener(TroopSetJoinTypeActivity paramTroopSetJoinTypeActivity)
  {
    this.activity = paramTroopSetJoinTypeActivity;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    this.activity.setHasUnsavedChanges(false);
    this.activity.finish();
  }
}
