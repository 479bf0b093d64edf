/*
 * Turns focus arriving on the search field into opening the activity's search dialog. The field
 * gives up that focus immediately.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.statistics.ReportController;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;

public class SearchFocusChangeListener implements View.OnFocusChangeListener {
  final TroopFileBroswerActivity activity;

  public SearchFocusChangeListener(TroopFileBroswerActivity paramTroopFileBroswerActivity) {
    this.activity = paramTroopFileBroswerActivity;
  }

  @Override
  public void onFocusChange(View paramView, boolean paramBoolean) {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWhSw9yrrJwmsIL/NFw/XVCpX8GAOlwM7dv8Y57KOpDP6nKoBGuTJ3G1V2pmlNvbi1wuQX5N0LtgsnKoBGuTJ3G22APY6ERFNwKs7XAUfm4I8gEGUUU4mxZA=");
    if (paramBoolean) {
      // Clearing focus first lets a later tap focus the field again and fire this listener again.
      paramView.clearFocus();
      // A non-null mSearchDialog stops a second dialog from opening. The report event is sent only
      // when a dialog is actually opened.
      if (this.activity.mSearchDialog == null) {
        this.activity.showSearchDialog();
        ReportController.reportEvent(this.activity.appInterface, "P_CliOper", "Grp_files", "", "search", "Clk_frame", 0, 0, this.activity.mTroopUinStr, "V 6.5.3.2835", "", "");
      }
    }
  }
}
