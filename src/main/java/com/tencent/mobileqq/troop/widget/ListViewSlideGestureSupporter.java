/*
 * Adapts the slide gesture logic to a flat list. The base class's callbacks go to an
 * OnListViewSlideListener with the row position read from a ListViewInfoTag. Tags of other types
 * produce no callback, and the listener's boolean results are discarded.
 */
package com.tencent.mobileqq.troop.widget;

import android.content.Context;
import android.view.View;

import com.tencent.widget.ListView;

public class ListViewSlideGestureSupporter
  extends SlideGestureSupporter
{
  public ListViewSlideGestureSupporter(Context paramContext, SlideGestureSupporter.ListViewSlider paramListViewSlider)
  {
    super(paramContext, paramListViewSlider);
  }
  
  /**
   * The base class checks for this listener before handling any touch. Until it is set, every
   * gesture passes through to the list's normal handling.
   */
  protected void setListener(ListViewSlideGestureSupporter.OnListViewSlideListener paramOnListViewSlideListener)
  {
    this.listener = paramOnListViewSlideListener;
  }
  
  private ListViewSlideGestureSupporter.OnListViewSlideListener hasListener()
  {
    return (ListViewSlideGestureSupporter.OnListViewSlideListener)this.listener;
  }
  
  @Override
  protected void onSlideStart(ListView paramListView, View paramView, SlideGestureSupporter.ListViewBaseInfoTag paramListViewBaseInfoTag)
  {
    // The slider decides the tag type. If it returns another kind, the base class still tracks the
    // slide but the listener hears nothing.
    if ((paramListViewBaseInfoTag instanceof ListViewSlideGestureSupporter.ListViewInfoTag))
    {
      ListViewSlideGestureSupporter.ListViewInfoTag localInfoTag = (ListViewSlideGestureSupporter.ListViewInfoTag)paramListViewBaseInfoTag;
      hasListener().onSlideStart(paramListView, paramView, localInfoTag.position);
    }
  }
  
  @Override
  protected void onSlideEnd(ListView paramListView, View paramView, SlideGestureSupporter.ListViewBaseInfoTag paramListViewBaseInfoTag)
  {
    if ((paramListViewBaseInfoTag instanceof ListViewSlideGestureSupporter.ListViewInfoTag))
    {
      ListViewSlideGestureSupporter.ListViewInfoTag localInfoTag = (ListViewSlideGestureSupporter.ListViewInfoTag)paramListViewBaseInfoTag;
      hasListener().onSlideEnd(paramListView, paramView, localInfoTag.position);
    }
  }

  /**
   * Position of a single row, as returned by the slider's getItemInfo for that row's view.
   */
  public static class ListViewInfoTag
    extends SlideGestureSupporter.ListViewBaseInfoTag
  {
    public int position = 0;
    
    public ListViewInfoTag(int paramInt)
    {
      this.position = paramInt;
    }
  }

  public abstract interface OnListViewSlideListener
    extends SlideGestureSupporter.OnListViewBaseSlideListener
  {
    public abstract boolean onSlideEnd(ListView paramListView, View paramView, int paramInt);
    
    public abstract boolean onSlideStart(ListView paramListView, View paramView, int paramInt);
  }
}
