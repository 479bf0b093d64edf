/*
 * Handles a button press in the viewer's action sheet. The pressed index is looked up in the
 * activity's sheetOptions to get an option id, and that id selects forwardFile or saveFile.
 * Unknown ids are only logged at color level, and the sheet is dismissed in every case.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.troop.activity.TroopFileViewerActivity;
import com.tencent.qphone.base.util.QLog;
import com.tencent.widget.ActionSheet;

public class TroopFileViewerActionSheetListener
  implements ActionSheet.OnButtonClickListener
{
  final TroopFileViewerActivity activity;
  final ActionSheet actionSheet;
  
  public TroopFileViewerActionSheetListener(TroopFileViewerActivity paramTroopFileViewerActivity, ActionSheet paramActionSheet)
  {
    this.activity = paramTroopFileViewerActivity;
    this.actionSheet = paramActionSheet;
  }
  
  public void onClick(View paramView, int paramInt)
  {
    // Unboxing the stored Integer for the switch requires the entry at that index to be non-null.
    switch ((Integer)this.activity.sheetOptions.get(paramInt))
    {
    case 2131493337: 
      this.activity.forwardFile();
      break;
    case 2131493341: 
      this.activity.saveFile();
      break;
    default: 
      if (QLog.isColorLevel()) {
        QLog.d("TroopFileViewerActivity", 2, "bug, why come here, which" + paramInt);
      }
      break;
    }
    this.actionSheet.dismiss();
  }
}
