package unnamed;

import android.view.View;

import com.tencent.mobileqq.troop.ablum.view.DoubleClickAbleView;

/**
 * click listener associated with DoubleClickView (for the caller of the callback)
 */
public class DoubleClickListener implements View.OnClickListener 
{
  /** the actual view */
  final DoubleClickAbleView view;
  /** view passed to the callback */
  final View target;

  /**
   *
   * @param s the double-clickable view
   * @param view2 the view passed to the callback
   */
  public DoubleClickListener(DoubleClickAbleView s, View view2)
  {
    this.view = s;
    this.target = view2;
  }

  @Override
  public void onClick(View view2)
  {
    if ((this.view.callback != null) && (!this.view.callback.shouldIgnore(this.target)))
    {
      long currTime=System.currentTimeMillis();
      // A second click within 1000 ms fires onDoubleClick. The time updates on every accepted
      // click, so three quick clicks fire twice. Ignored clicks leave the time unchanged.
      if (currTime - this.view.lastClickTime <= 1000L)
        this.view.callback.onDoubleClick(this.target);
      this.view.lastClickTime = currTime;
    }
  }
}
