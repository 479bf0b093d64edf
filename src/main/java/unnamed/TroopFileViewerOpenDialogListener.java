/*
 * Dialog click handler that, only for button index 1, registers a TroopFilePreviewController for
 * the viewer's current file with the app's file manager center and then starts FilePreviewActivity
 * for a result with request code 105. Any other button index does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.mobileqq.filemanager.activity.FilePreviewActivity;
import com.tencent.mobileqq.troop.activity.TroopFileViewerActivity;
import com.tencent.mobileqq.troop.data.TroopFilePreviewController;
import com.tencent.mobileqq.troop.data.TroopFileStatusInfo;

public class TroopFileViewerOpenDialogListener
  implements DialogInterface.OnClickListener
{
  final TroopFileViewerActivity activity;
  
  public TroopFileViewerOpenDialogListener(TroopFileViewerActivity paramTroopFileViewerActivity)
  {
    this.activity = paramTroopFileViewerActivity;
  }
  
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (paramInt == 1)
    {
      // The status info must not be null, since its name and size are read below. The controller
      // is registered before the activity starts, and the intent itself carries only file type 0,
      // the name and the size.
      TroopFileStatusInfo localTroopFileStatusInfo = this.activity.getStatusInfo();
      this.activity.app.getFileManagerCenter().setPreviewController(new TroopFilePreviewController(this.activity.app, this.activity.troopUin, localTroopFileStatusInfo));
      // mOutActivity serves as the intent's context, while startActivityForResult is called on the
      // viewer itself.
      Intent localIntent = new Intent(this.activity.mOutActivity, FilePreviewActivity.class);
      localIntent.putExtra("offline_file_type", 0);
      localIntent.putExtra("offline_file_name", localTroopFileStatusInfo.fileName);
      localIntent.putExtra("offline_file_size", localTroopFileStatusInfo.fileSize);
      this.activity.startActivityForResult(localIntent, 105);
    }
  }
}
