/*
 * Handles the action sheet for a folder item, where button 0 deletes the folder on the group
 * server. It checks the network, then opens the browser activity's progress dialog. It sends the
 * delete request with a DeleteFolderCallback, which later closes that dialog and updates the list,
 * and reports the click. The sheet is dismissed afterwards, except when the network check fails.
 */
package unnamed;

import android.view.View;

import com.tencent.biz.troop.file.TroopFileProtocol;
import com.tencent.mobileqq.statistics.ReportController;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;
import com.tencent.mobileqq.troop.data.TroopFileInfo;
import com.tencent.mobileqq.troop.data.TroopFileItem;
import com.tencent.mobileqq.troop.utils.TroopFileUtils;
import com.tencent.widget.ActionSheet;

public class FileMenuClickListener
  implements ActionSheet.OnButtonClickListener
{
  final TroopFileItem.FileItemMenuListener listener;
  final TroopFileInfo info;
  final ActionSheet sheet;

  public FileMenuClickListener(TroopFileItem.FileItemMenuListener paramFileItemMenuListener, TroopFileInfo paramTroopFileInfo, ActionSheet paramActionSheet)
  {
    this.listener = paramFileItemMenuListener;
    this.info = paramTroopFileInfo;
    this.sheet = paramActionSheet;
  }

  public void OnClick(View paramView, int paramInt)
  {
    switch (paramInt)
    {
    case 0:
      // leave the sheet open when the check fails
      if (TroopFileUtils.checkNetworkState(this.listener.app, this.listener.context, this.listener.troopUin) == 0)
        return;
      // The delete runs only when the context is the browser activity, because the callback needs
      // it for the progress dialog and the file manager; any other context just dismisses the
      // sheet.
      if ((this.listener.context instanceof TroopFileBroswerActivity))
      {
        TroopFileBroswerActivity localTroopFileBroswerActivity = (TroopFileBroswerActivity)this.listener.context;
        localTroopFileBroswerActivity.showProgressDialog(2131364036);
        TroopFileProtocol.deleteFolder(this.listener.app, this.listener.troopUin, this.info.filePath, new DeleteFolderCallback(this, localTroopFileBroswerActivity));
        ReportController.report(this.listener.app, "P_CliOper", "Grp_files", "", "file", "Clk_del", 0, 0, "" + this.listener.troopUin, "", "", "");
      }
      break;
    default:
      break;
    }
    // Reached for every button index except a button 0 click whose network check returned 0.
    this.sheet.dismiss();
  }
}
