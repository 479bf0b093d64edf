/*
 * Action sheet dismiss listener for the file viewer whose onDismiss does nothing; it keeps only
 * the activity passed to it.
 */
package unnamed;

import com.tencent.mobileqq.troop.activity.TroopFileViewerActivity;
import com.tencent.widget.ActionSheet;

public class TroopFileViewerDismissListener
  implements ActionSheet.OnDismissListener
{
  final TroopFileViewerActivity activity;
  
  public TroopFileViewerDismissListener(TroopFileViewerActivity paramTroopFileViewerActivity)
  {
    this.activity = paramTroopFileViewerActivity;
  }
  
  public void onDismiss() {}
}
