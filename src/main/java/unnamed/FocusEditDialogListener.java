/*
 * Dialog button handler that closes the given QQCustomDialog and gives focus back to the view it
 * was built with; with a null view, it only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.tencent.mobileqq.activity.TroopSetJoinTypeActivity;
import com.tencent.mobileqq.utils.QQCustomDialog;

public class FocusEditDialogListener
  implements DialogInterface.OnClickListener
{
  final TroopSetJoinTypeActivity activity;
  final View focusView;
  final QQCustomDialog dialog;

  public FocusEditDialogListener(TroopSetJoinTypeActivity paramTroopSetJoinTypeActivity, View paramView, QQCustomDialog paramQQCustomDialog)
  {
    this.activity = paramTroopSetJoinTypeActivity;
    this.focusView = paramView;
    this.dialog = paramQQCustomDialog;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // This dismisses the stored dialog, not the DialogInterface passed in; the two are the same
    // only if this listener was built for the dialog that was clicked.
    this.dialog.dismiss();
    if (this.focusView != null) {
      this.focusView.requestFocus();
    }
  }
}
