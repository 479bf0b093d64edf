package com.tencent.mobileqq.troop.widget;

/**
 * Identifies a slid item; the constructor takes the group position first, then the child.
 */
public class ExpandableListViewSlideGestureSupporter$ExpandableListViewInfoTag
  extends SlideGestureSupporter.ListViewBaseInfoTag
{
  public int childPosition = 0;
  public int groupPosition = 0;
  
  public ExpandableListViewSlideGestureSupporter$ExpandableListViewInfoTag(int paramInt1, int paramInt2)
  {
    this.groupPosition = paramInt1;
    this.childPosition = paramInt2;
  }
}
