// Stand-in for the host's swipe-back layout at the top of a screen's window: while its intercept flag
// is on it takes a horizontal swipe from its children (the host then closes the screen).
package com.tencent.mobileqq.activity.fling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TopGestureLayout extends FrameLayout {
  private boolean interceptTouchFlag = true;
  private float downX;
  private float downY;

  public TopGestureLayout(Context context) {
    super(context);
  }

  public TopGestureLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setInterceptTouchFlag(boolean flag) {
    interceptTouchFlag = flag;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (!interceptTouchFlag) {
      return false;
    }
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      downX = event.getX();
      downY = event.getY();
      return false;
    }
    float dx = event.getX() - downX;
    float dy = Math.abs(event.getY() - downY);
    return event.getAction() == MotionEvent.ACTION_MOVE && dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > 2 * dy;
  }
}
