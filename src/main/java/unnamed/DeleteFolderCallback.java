/*
 * Reports the outcome of a group-file folder delete that FileMenuClickListener started. It closes
 * the progress dialog that the listener opened and shows a toast. On success it also sends a
 * report and removes the entry from the browser's file manager. On failure the error code picks
 * the toast, and the folder-missing case also removes the local entry.
 */
package unnamed;

import com.tencent.biz.troop.file.TroopFileProtocol;
import com.tencent.mobileqq.statistics.ReportController;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;
import com.tencent.mobileqq.widget.QQToast;

class DeleteFolderCallback extends TroopFileProtocol.DeleteFolderObserver
{
  final FileMenuClickListener outer;
  final TroopFileBroswerActivity activity;

  DeleteFolderCallback(FileMenuClickListener paramFileMenuClickListener, TroopFileBroswerActivity paramTroopFileBroswerActivity)
  {
    this.outer = paramFileMenuClickListener;
    this.activity = paramTroopFileBroswerActivity;
  }

  protected void onDeleteFolderResult(boolean paramBoolean, int paramInt)
  {
    if (this.activity != null)
      this.activity.hideProgressDialog();
    // Vertical offset for every toast below, read once from a dimension resource and passed to
    // each show call.
    int i = this.outer.listener.context.getResources().getDimensionPixelSize(2131492908);
    if (paramBoolean)
    {
      QQToast.makeText(this.outer.listener.context, 2, "删除成功", 0).show(i);
      ReportController.report(this.activity.appInterface, "P_CliOper", "Grp_files", "", "file", "del_suc", 0, 0, "" + this.outer.listener.troopUin, this.outer.info.filePath, "", "");
      if ((this.activity != null) && (this.activity.mFileManager != null))
        this.activity.mFileManager.removeFile(this.outer.info);
      return;
    }
    switch (paramInt)
    {
    // Besides telling the user the folder no longer exists, this case drops the entry from the
    // local list.
    case -136:
      QQToast.makeText(this.outer.listener.context, 1, "删除失败， 目标文件夹不存在", 0).show(i);
      if ((this.activity != null) && (this.activity.mFileManager != null))
        this.activity.mFileManager.removeFile(this.outer.info);
      break;
    // Both codes show the same "not an admin of this group" message and leave the list unchanged.
    case -107:
    case -102:
      QQToast.makeText(this.outer.listener.context, 1, "操作失败，你不是该群管理员", 0).show(i);
      break;
    // Any other code shows a generic message from a string resource.
    default:
      QQToast.makeText(this.outer.listener.context, 1, this.outer.listener.context.getResources().getString(2131364626), 0).show(i);
      break;
    }
  }
}
