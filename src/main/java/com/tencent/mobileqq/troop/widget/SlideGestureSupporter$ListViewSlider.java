package com.tencent.mobileqq.troop.widget;

import android.graphics.Point;
import android.view.View;

/**
 * The supporter casts getListView's result to ListView.
 */
public abstract interface SlideGestureSupporter$ListViewSlider
{
  public abstract View findItemViewAt(Point paramPoint);
  
  public abstract SlideGestureSupporter$ListViewBaseInfoTag getItemInfo(View paramView);
  
  public abstract Object getListView();
}
