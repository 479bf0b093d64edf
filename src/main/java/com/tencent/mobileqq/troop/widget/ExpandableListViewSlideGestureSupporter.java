/*
 * Adapts the slide gesture logic to an expandable list. The base class's row-level callbacks
 * become group and child positions and go to an OnExpandableListViewSlideListener. Positions
 * arrive in ExpandableListViewInfoTag objects returned by the slider. Tags of any other type
 * produce no callback, though the base class still tracks the gesture. The listener's boolean
 * results are discarded.
 */
package com.tencent.mobileqq.troop.widget;

import android.content.Context;
import android.view.View;

import com.tencent.widget.ExpandableListView;
import com.tencent.widget.ListView;

public class ExpandableListViewSlideGestureSupporter
  extends SlideGestureSupporter
{
  public ExpandableListViewSlideGestureSupporter(Context paramContext, SlideGestureSupporter.ListViewSlider paramListViewSlider)
  {
    super(paramContext, paramListViewSlider);
  }
  
  /**
   * The base class handles no touch until a listener is set, and the cast in the next method
   * relies on the listener having been stored through this method.
   */
  protected void setListener(ExpandableListViewSlideGestureSupporter.OnExpandableListViewSlideListener paramOnExpandableListViewSlideListener)
  {
    this.listener = paramOnExpandableListViewSlideListener;
  }
  
  /**
   * Returns the stored listener as the expandable type. It is only reached from slide callbacks,
   * which the base class fires after checking that a listener is set.
   */
  private ExpandableListViewSlideGestureSupporter.OnExpandableListViewSlideListener hasListener()
  {
    return (ExpandableListViewSlideGestureSupporter.OnExpandableListViewSlideListener)this.listener;
  }
  
  protected void notifySlideStart(ExpandableListView paramExpandableListView, View paramView, SlideGestureSupporter.ListViewBaseInfoTag paramListViewBaseInfoTag)
  {
    if ((paramListViewBaseInfoTag instanceof ExpandableListViewSlideGestureSupporter.ExpandableListViewInfoTag))
    {
      ExpandableListViewSlideGestureSupporter.ExpandableListViewInfoTag localInfoTag = (ExpandableListViewSlideGestureSupporter.ExpandableListViewInfoTag)paramListViewBaseInfoTag;
      hasListener().onSlideStart(paramExpandableListView, paramView, localInfoTag.groupPosition, localInfoTag.childPosition);
    }
  }
  
  protected void notifySlideEnd(ExpandableListView paramExpandableListView, View paramView, SlideGestureSupporter.ListViewBaseInfoTag paramListViewBaseInfoTag)
  {
    if ((paramListViewBaseInfoTag instanceof ExpandableListViewSlideGestureSupporter.ExpandableListViewInfoTag))
    {
      ExpandableListViewSlideGestureSupporter.ExpandableListViewInfoTag localInfoTag = (ExpandableListViewSlideGestureSupporter.ExpandableListViewInfoTag)paramListViewBaseInfoTag;
      hasListener().onSlideEnd(paramExpandableListView, paramView, localInfoTag.groupPosition, localInfoTag.childPosition);
    }
  }
  
  @Override
  protected void onSlideStart(ListView paramListView, View paramView, SlideGestureSupporter.ListViewBaseInfoTag paramListViewBaseInfoTag)
  {
    // The cast requires the slider's getListView to return an ExpandableListView; any other
    // ListView throws ClassCastException here.
    notifySlideStart((ExpandableListView)paramListView, paramView, paramListViewBaseInfoTag);
  }
  
  @Override
  protected void onSlideEnd(ListView paramListView, View paramView, SlideGestureSupporter.ListViewBaseInfoTag paramListViewBaseInfoTag)
  {
    notifySlideEnd((ExpandableListView)paramListView, paramView, paramListViewBaseInfoTag);
  }

  /**
   * Position of one expandable-list row. For example, a tag built as (2, 0) reports group 2, child
   * 0 to both listener callbacks.
   */
  public static class ExpandableListViewInfoTag
    extends SlideGestureSupporter.ListViewBaseInfoTag
  {
    public int childPosition = 0;
    public int groupPosition = 0;
    
    public ExpandableListViewInfoTag(int paramInt1, int paramInt2)
    {
      this.groupPosition = paramInt1;
      this.childPosition = paramInt2;
    }
  }

  public abstract interface OnExpandableListViewSlideListener
    extends SlideGestureSupporter.OnListViewBaseSlideListener
  {
    public abstract boolean onSlideEnd(ExpandableListView paramExpandableListView, View paramView, int paramInt1, int paramInt2);
    
    public abstract boolean onSlideStart(ExpandableListView paramExpandableListView, View paramView, int paramInt1, int paramInt2);
  }
}
