/*
 * Dims the touched view to half opacity on a finger-down event and puts it back to full opacity on
 * any other action, including up, move and cancel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.mobileqq.activity.TroopManageActivity;

public class ActivityTouchListener
  implements View.OnTouchListener
{
  final TroopManageActivity activity;

  public ActivityTouchListener(TroopManageActivity paramTroopManageActivity)
  {
    this.activity = paramTroopManageActivity;
  }

  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // Dim the view while it is pressed down
    if (paramMotionEvent != null)
      paramView.setAlpha(paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN ? 0.5F : 1.0F);
    // Returning false leaves the touch to the view's own press and click handling.
    return false;
  }
}
