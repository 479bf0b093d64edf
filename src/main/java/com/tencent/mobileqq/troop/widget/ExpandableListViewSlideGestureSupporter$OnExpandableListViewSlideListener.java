package com.tencent.mobileqq.troop.widget;

import android.view.View;

import com.tencent.widget.ExpandableListView;

public abstract interface ExpandableListViewSlideGestureSupporter$OnExpandableListViewSlideListener
  extends SlideGestureSupporter.OnListViewBaseSlideListener
{
  /**
   * The ints are the group position, then the child position; the supporter ignores the returned
   * boolean.
   */
  public abstract boolean onSlideEnd(ExpandableListView paramExpandableListView, View paramView, int paramInt1, int paramInt2);
  
  public abstract boolean onSlideStart(ExpandableListView paramExpandableListView, View paramView, int paramInt1, int paramInt2);
}
