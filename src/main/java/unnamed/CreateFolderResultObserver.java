/*
 * Handles the server's reply to a folder-creation request from the troop file browser activity. On
 * success it adds the returned folder to the activity's file manager, reports a "new_suc" click
 * event and shows a "创建成功" toast. On failure it picks an error string by result code and, for some
 * codes, reopens the name input dialog so the user can retry. Nothing runs once the activity is
 * finishing, so no toast or dialog appears on a closing screen.
 */
package unnamed;

import com.tencent.biz.troop.file.TroopFileProtocol;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.statistics.ReportController;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;
import com.tencent.mobileqq.troop.data.TroopFileInfo;
import com.tencent.mobileqq.widget.QQToast;

public class CreateFolderResultObserver
  extends TroopFileProtocol.CreateFolderObserver
{
  /**
   * Activity whose progress dialog, file manager, resources and dialogs this callback drives.
   */
  final TroopFileBroswerActivity activity;
  
  public CreateFolderResultObserver(TroopFileBroswerActivity paramTroopFileBroswerActivity)
  {
    this.activity = paramTroopFileBroswerActivity;
  }
  
  protected void onFolderCreated(boolean paramBoolean, int paramInt, TroopFileInfo paramTroopFileInfo)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWuBNwt0hI/JWpOZDoPxZTXVVytS6pNn3sKaXVmJa+HkTIOBfuJubKMVfZfdXiQ24IzJ2DSQ32kxWO4l6U7XP6ev7rtxjr9KeWA==");
    // When the activity is finishing, even the progress dialog is left alone and the reply is
    // dropped.
    if (!this.activity.getActivity().isFinishing())
    {
      this.activity.dismissProgressDialog();
      // Pixel offset from a dimension resource, used by every toast below so they all appear at
      // the same position.
      int i = this.activity.getResources().getDimensionPixelSize(2131492908);
      if (paramBoolean)
      {
        // The success path dereferences paramTroopFileInfo here and again for fileId, so a success
        // reply must carry non-null info.
        this.activity.mFileManager.addFolder(paramTroopFileInfo);
        ReportController.reportClickEvent(this.activity.appInterface, "P_CliOper", "Grp_files", "", "file", "new_suc", 0, 0, this.activity.mTroopUinStr, paramTroopFileInfo.fileId, "", "");
        QQToast.makeText(this.activity.getActivity(), 2, "创建成功", 0).showWithOffset(i);
      }
      else
      {
        String str;
        // Codes -303, -313 and -134 reopen the input dialog with mExtraString and the error text
        // for a retry. Of these, only -303 also toasts, while -313 and -134 send a "repeat" or
        // "sensitive" report with "0". Codes -405, -107, -102 and any other code only toast.
        switch (paramInt)
        {
        default: 
          str = this.activity.getString(2131364626);
          QQToast.makeText(this.activity.getActivity(), 1, str, 0).showWithOffset(i);
          return;
        case -303: 
          str = this.activity.getString(2131364045);
          QQToast.makeText(this.activity.getActivity(), 1, str, 0).showWithOffset(i);
          // The null second argument marks a new folder; the rename observer passes the folder's
          // key here instead.
          this.activity.showInputDialog(this.activity.getResources().getString(2131364033), null, this.activity.mExtraString, str, TroopFileBroswerActivity.sSearchType);
          return;
        case -405: 
          str = this.activity.getString(2131364046);
          QQToast.makeText(this.activity.getActivity(), 1, str, 0).showWithOffset(i);
          return;
        case -313: 
          str = this.activity.getString(2131364043);
          ReportController.reportClickEvent(this.activity.appInterface, "P_CliOper", "Grp_files", "", "file", "repeat", 0, 0, this.activity.mTroopUinStr, "0", "", "");
          this.activity.showInputDialog(this.activity.getResources().getString(2131364033), null, this.activity.mExtraString, str, TroopFileBroswerActivity.sSearchType);
          return;
        case -134: 
          str = this.activity.getString(2131364044);
          ReportController.reportClickEvent(this.activity.appInterface, "P_CliOper", "Grp_files", "", "file", "sensitive", 0, 0, this.activity.mTroopUinStr, "0", "", "");
          this.activity.showInputDialog(this.activity.getResources().getString(2131364033), null, this.activity.mExtraString, str, TroopFileBroswerActivity.sSearchType);
          return;
        // -107 and -102 fall through to the same message.
        case -107: 
        case -102: 
          str = this.activity.getString(2131364048);
          QQToast.makeText(this.activity.getActivity(), 1, str, 0).showWithOffset(i);
          return;
        }
      }
    }
  }
}
