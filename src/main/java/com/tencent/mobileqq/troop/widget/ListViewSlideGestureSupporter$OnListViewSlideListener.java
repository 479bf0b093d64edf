package com.tencent.mobileqq.troop.widget;

import android.view.View;

import com.tencent.widget.ListView;

public abstract interface ListViewSlideGestureSupporter$OnListViewSlideListener
  extends SlideGestureSupporter.OnListViewBaseSlideListener
{
  /**
   * The int is the item position from its tag; the supporter ignores the returned boolean.
   */
  public abstract boolean onSlideEnd(ListView paramListView, View paramView, int paramInt);
  
  public abstract boolean onSlideStart(ListView paramListView, View paramView, int paramInt);
}
