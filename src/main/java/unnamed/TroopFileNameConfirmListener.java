/*
 * Validates a folder name typed into an InputDialog and, if it passes, sends a folder request
 * through TroopFileProtocol. The trimmed name is stored in the activity's mExtraString. A name
 * that is too long or contains sensitive words keeps the dialog open with a red tip. Otherwise the
 * dialog closes and mode selects either a request at "/" with the create-folder observer or one at
 * parentPath with the rename observer, each followed by a progress dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.biz.troop.file.TroopFileProtocol;
import com.tencent.biz.widgets.InputDialog;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.statistics.ReportController;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;
import com.tencent.mobileqq.troop.utils.TroopFileUtils;

public class TroopFileNameConfirmListener implements DialogInterface.OnClickListener {
  final TroopFileBroswerActivity activity;
  final int mode;
  final String parentPath;

  public TroopFileNameConfirmListener(TroopFileBroswerActivity paramTroopFileBroswerActivity, int paramInt, String paramString) {
    this.activity = paramTroopFileBroswerActivity;
    this.mode = paramInt;
    this.parentPath = paramString;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWt++vt+iuUR2n8Rdigjt+Re8Gjcmu3GniOQw7N06J+vtKdPq+opdGg4H2pwGaiLsEst96pImSkrbyZNzLnavvcX+oRRzN4DaFxVzWbwhrHZHIJKda5t6Izyrc6PYSaTVUsTCmQeCbUHOHtVMpS/ZYGkuwhqtYI6VRw==");
    // The cast requires an InputDialog; any other DialogInterface throws ClassCastException.
    InputDialog inputDialog = (InputDialog)paramDialogInterface;
    this.activity.mExtraString = inputDialog.getInputValue().trim();
    // Length is checked on the trimmed string, so a name of exactly MAX_NAME_LENGTH characters
    // passes. The tip colour -65536 is the ARGB int 0xFFFF0000, opaque red.
    if (this.activity.mExtraString.length() > TroopFileUtils.MAX_NAME_LENGTH) {
      inputDialog.showTip(this.activity.getString(2131364042), -65536);
      ReportController.reportEvent(this.activity.appInterface, "P_CliOper", "Grp_files", "", "file", "over_num", 0, 0, this.activity.mTroopUinStr, "", "", "");
    } else if (TroopFileUtils.containsSensitiveWords(this.activity.mExtraString)) {
      inputDialog.showTip(this.activity.getString(2131364044), -65536);
      // The two reports differ only in their "0" or "1" argument, chosen by mode. A mode that
      // matches neither constant still shows the tip but reports nothing.
      if (this.mode == TroopFileBroswerActivity.sSearchType) {
        ReportController.reportEvent(this.activity.appInterface, "P_CliOper", "Grp_files", "", "file", "sensitive", 0, 0, this.activity.mTroopUinStr, "0", "", "");
      }
      if (this.mode == TroopFileBroswerActivity.sSortType) {
        ReportController.reportEvent(this.activity.appInterface, "P_CliOper", "Grp_files", "", "file", "sensitive", 0, 0, this.activity.mTroopUinStr, "1", "", "");
      }
    } else {
      inputDialog.dismiss();
      // A zero result stops here, after the dialog has already been dismissed, so no request is
      // sent and no progress dialog appears.
      if (TroopFileUtils.checkTroopFileState(this.activity.appInterface, this.activity.mContext, this.activity.mTroopUin) != 0) {
        if (this.mode == TroopFileBroswerActivity.sSearchType) {
          TroopFileProtocol.requestFolderOperation(this.activity.appInterface, this.activity.mTroopUin, "/", this.activity.mExtraString, TroopFileBroswerActivity.getCreateFolderObserver(this.activity));
          this.activity.showProgressDialog(2131364034);
        } else if (this.mode == TroopFileBroswerActivity.sSortType) {
          TroopFileProtocol.requestFolderOperation(this.activity.appInterface, this.activity.mTroopUin, this.parentPath, this.activity.mExtraString, TroopFileBroswerActivity.getRenameFolderObserver(this.activity));
          this.activity.showProgressDialog(2131364035);
        }
      }
    }
  }
}
