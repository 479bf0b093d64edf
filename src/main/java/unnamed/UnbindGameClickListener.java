/*
 * Handles a press on the unbind-game action sheet: the button at index 0 makes the activity unbind
 * the game, and every press closes the sheet.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.activity.TroopManageActivity;
import com.tencent.widget.ActionSheet;

public class UnbindGameClickListener
  implements ActionSheet.OnButtonClickListener
{
  final TroopManageActivity activity;
  final ActionSheet actionSheet;

  public UnbindGameClickListener(TroopManageActivity paramTroopManageActivity, ActionSheet paramActionSheet)
  {
    this.activity = paramTroopManageActivity;
    this.actionSheet = paramActionSheet;
  }

  @Override
  public void onClick(View paramView, int paramInt)
  {
    // The sheet's only button, index 0, is the unbind action.
    if (paramInt == 0)
      this.activity.unbindGame();
    // This runs for every index, so any other button only closes the sheet and never unbinds.
    this.actionSheet.dismiss();
  }
}
