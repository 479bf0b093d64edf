package com.tencent.mobileqq.troop.widget;

/**
 * Identifies a slid item in a flat list by a single position.
 */
public class ListViewSlideGestureSupporter$ListViewInfoTag
  extends SlideGestureSupporter.ListViewBaseInfoTag
{
  public int position = 0;
  
  public ListViewSlideGestureSupporter$ListViewInfoTag(int paramInt)
  {
    this.position = paramInt;
  }
}
