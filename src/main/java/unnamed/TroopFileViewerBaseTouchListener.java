package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.mobileqq.troop.activity.TroopFileViewerActivityBase;

public class TroopFileViewerBaseTouchListener
  implements View.OnTouchListener
{
  final TroopFileViewerActivityBase activity;
  
  public TroopFileViewerBaseTouchListener(TroopFileViewerActivityBase paramTroopFileViewerActivityBase)
  {
    this.activity = paramTroopFileViewerActivityBase;
  }
  
  /**
   * Never consumes the event, so the view still handles every touch. Only a move while the panel
   * is shown triggers togglePreviewPanel.
   */
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    if ((paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE) && (!this.activity.panelHidden))
    {
      this.activity.panelHidden = false;
      this.activity.togglePreviewPanel();
    }
    return false;
  }
}
