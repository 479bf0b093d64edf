package com.tencent.mobileqq.troop.widget;

import android.view.MotionEvent;
import android.view.View;

public abstract interface SlideGestureSupporter$OnListViewBaseSlideListener
{
  public abstract boolean isEnabled();
  
  /**
   * Returning false for a down on the opened item leaves that gesture to its children.
   */
  public abstract boolean shouldIgnoreTouch(View paramView, MotionEvent paramMotionEvent);
}
