package unnamed;

import android.view.View;

import com.tencent.mobileqq.troop.activity.TroopFileViewerActivity;

/**
 * Any click, whatever the view, is passed to the viewer's showOptionSheet.
 */
public class TroopFileViewerClickListener
  implements View.OnClickListener
{
  final TroopFileViewerActivity activity;
  
  public TroopFileViewerClickListener(TroopFileViewerActivity paramTroopFileViewerActivity)
  {
    this.activity = paramTroopFileViewerActivity;
  }
  
  public void onClick(View paramView)
  {
    this.activity.showOptionSheet();
  }
}
