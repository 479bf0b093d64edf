/*
 * Click handler for the browser's popup menu. Item id 0 opens the file manager. Id 1 starts folder
 * creation by showing the name input dialog and reporting "Clk_new". Other ids do nothing.
 */
package unnamed;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.statistics.ReportController;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;
import com.tencent.mobileqq.troop.utils.TroopFileUtils;
import com.tencent.widget.PopupMenuDialog;

public class MenuActionListener
  implements PopupMenuDialog.OnClickActionListener
{
  final TroopFileBroswerActivity activity;
  
  public MenuActionListener(TroopFileBroswerActivity paramTroopFileBroswerActivity)
  {
    this.activity = paramTroopFileBroswerActivity;
  }
  
  public void onClickAction(PopupMenuDialog.MenuItem paramMenuItem)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWh7yd0468KL72WlA+V9ROvaMSxfOl6eUdSg01U4C/TciOWxDQyfJFWXbBHIk6n8WhTgFvENk8kNDcW6/A/P7mz2b+Cj73gAc/lSUBgsLvaokLsIarWCOlUc=");
    switch (paramMenuItem.id)
    {
    default: 
      return;
    case 0: 
      this.activity.openFileManager();
      return;
    case 1: 
      // The dialog and the report happen only when checkOperationState returns non-zero; a zero
      // result leaves the click without effect here.
      if (TroopFileUtils.checkOperationState(this.activity.appInterface, this.activity.mContext, this.activity.mTroopUin) != 0)
      {
        // Empty initial text and error strings, unlike the retry dialogs in the result observers,
        // which pass mExtraString and an error message.
        this.activity.showInputDialog(this.activity.getResources().getString(2131364033), null, "", "", TroopFileBroswerActivity.sSearchType);
        ReportController.reportClickEvent(this.activity.appInterface, "P_CliOper", "Grp_files", "", "file", "Clk_new", 0, 0, this.activity.mTroopUinStr, "0", "", "");
      }
      return;
    }
  }
}
