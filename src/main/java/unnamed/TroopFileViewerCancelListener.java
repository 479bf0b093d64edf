/*
 * Dialog cancel listener for the file viewer that takes no action when the dialog is cancelled; it
 * only holds the activity it was built with.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.mobileqq.troop.activity.TroopFileViewerActivity;

public class TroopFileViewerCancelListener
  implements DialogInterface.OnCancelListener
{
  final TroopFileViewerActivity activity;
  
  public TroopFileViewerCancelListener(TroopFileViewerActivity paramTroopFileViewerActivity)
  {
    this.activity = paramTroopFileViewerActivity;
  }
  
  public void onCancel(DialogInterface paramDialogInterface) {}
}
