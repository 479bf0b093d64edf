/*
 * Handles the server's reply to a folder rename. On success it writes the new name into the cached
 * TroopFileInfo, clears the cached data of that folder's path status, refreshes the adapter and
 * shows a "重命名成功" toast. On failure it follows the same code-to-message scheme as folder creation,
 * except that retries pass the folder key and sSortType and reports carry "1".
 */
package unnamed;

import com.tencent.biz.troop.file.TroopFileProtocol;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.statistics.ReportController;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;
import com.tencent.mobileqq.troop.data.TroopFileInfo;
import com.tencent.mobileqq.troop.utils.TroopFileManager;
import com.tencent.mobileqq.widget.QQToast;

public class RenameFolderResultObserver
  extends TroopFileProtocol.RenameFolderObserver
{
  final TroopFileBroswerActivity activity;
  
  public RenameFolderResultObserver(TroopFileBroswerActivity paramTroopFileBroswerActivity)
  {
    this.activity = paramTroopFileBroswerActivity;
  }
  
  protected void onFolderRenamed(boolean paramBoolean, int paramInt, String paramString1, String paramString2)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWgge5BiOjF8QvefWI4WKAyRVytS6pNn3sNZBCvkfHu01xW7+KUJBOJRfZfdXiQ24I0+3SNZBwqI/Gx5ChpPZkfezRlxA7n5wGw==");
    if (!this.activity.getActivity().isFinishing())
    {
      this.activity.dismissProgressDialog();
      int i = this.activity.getResources().getDimensionPixelSize(2131492908);
      if (paramBoolean)
      {
        // paramString1 is the key into fileInfoMap and paramString2 the new name. If no entry
        // exists, the rename is not applied locally, yet the adapter is still notified and the
        // success toast shown.
        TroopFileInfo localTroopFileInfo = (TroopFileInfo)this.activity.mFileManager.fileInfoMap.get(paramString1);
        if (localTroopFileInfo != null)
        {
          localTroopFileInfo.name = paramString2;
          // The status entry is looked up by the folder's path and may be absent; when present,
          // only its cachedData is cleared.
          TroopFileManager.FileManagerStatus localFileManagerStatus = (TroopFileManager.FileManagerStatus)this.activity.mFileManager.statusMap.get(localTroopFileInfo.path);
          if (localFileManagerStatus != null) {
            localFileManagerStatus.cachedData = null;
          }
        }
        // Runs whether or not the entry was found, so the list redraws from whatever the file
        // manager now holds.
        this.activity.mFileAdapter.notifyDataSetChanged();
        QQToast.makeText(this.activity.getActivity(), 2, "重命名成功", 0).showWithOffset(i);
      }
      else
      {
        String str;
        // -303 toasts and reopens the dialog. -313 and -134 only reopen it, after a "repeat" or
        // "sensitive" report. -107, -102 and all other codes just toast. There is no -405 case
        // here, so -405 takes the default message.
        switch (paramInt)
        {
        default: 
          str = this.activity.getString(2131364626);
          QQToast.makeText(this.activity.getActivity(), 1, str, 0).showWithOffset(i);
          return;
        case -303: 
          str = this.activity.getString(2131364045);
          QQToast.makeText(this.activity.getActivity(), 1, str, 0).showWithOffset(i);
          // Passing paramString1 as the second argument, instead of the null used on creation,
          // ties the retry to the same folder.
          this.activity.showInputDialog(this.activity.getResources().getString(2131364033), paramString1, this.activity.mExtraString, str, TroopFileBroswerActivity.sSortType);
          return;
        case -313: 
          str = this.activity.getString(2131364043);
          ReportController.reportClickEvent(this.activity.appInterface, "P_CliOper", "Grp_files", "", "file", "repeat", 0, 0, this.activity.mTroopUinStr, "1", "", "");
          this.activity.showInputDialog(this.activity.getResources().getString(2131364033), paramString1, this.activity.mExtraString, str, TroopFileBroswerActivity.sSortType);
          return;
        case -134: 
          str = this.activity.getString(2131364044);
          ReportController.reportClickEvent(this.activity.appInterface, "P_CliOper", "Grp_files", "", "file", "sensitive", 0, 0, this.activity.mTroopUinStr, "1", "", "");
          this.activity.showInputDialog(this.activity.getResources().getString(2131364033), paramString1, this.activity.mExtraString, str, TroopFileBroswerActivity.sSortType);
          return;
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
