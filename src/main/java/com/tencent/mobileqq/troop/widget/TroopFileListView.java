/*
 * Flat XListView with the same swipe touch routing as the expandable list, using a
 * ListViewSlideGestureSupporter and a ListViewSliderAdapter made from this list. Touch events go
 * to the supporter first and fall back to XListView's own handling when it declines. Until a
 * listener is set through setOnListViewSlideListener, it declines every event.
 */
package com.tencent.mobileqq.troop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.widget.XListView;

import unnamed.ListViewSliderAdapter;

public class TroopFileListView
  extends XListView
{
  public ListViewSlideGestureSupporter gestureSupporter;
  
  public TroopFileListView(Context paramContext)
  {
    super(paramContext);
    initGestureSupporter();
  }
  
  public TroopFileListView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    initGestureSupporter();
  }
  
  public TroopFileListView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    initGestureSupporter();
  }
  
  private void initGestureSupporter()
  {
    Object localObject = new ListViewSliderAdapter(this);
    // getContext() supplies the context because this class keeps no context field.
    this.gestureSupporter = new ListViewSlideGestureSupporter(getContext(), (SlideGestureSupporter.ListViewSlider)localObject);
  }
  
  @Override
  public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent)
  {
    boolean[] arrayOfBoolean = new boolean[1];
    if (this.gestureSupporter.interceptTouch(paramMotionEvent, arrayOfBoolean)) {
      return arrayOfBoolean[0];
    }
    return super.onInterceptTouchEvent(paramMotionEvent);
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    boolean[] arrayOfBoolean = new boolean[1];
    // handleTouch returns true while a slide is active, right after an intercepted event, or while
    // the listener reports enabled. In those cases XListView's own onTouchEvent never runs.
    if (this.gestureSupporter.handleTouch(paramMotionEvent, arrayOfBoolean)) {
      return arrayOfBoolean[0];
    }
    return super.onTouchEvent(paramMotionEvent);
  }
  
  public void setOnListViewSlideListener(ListViewSlideGestureSupporter.OnListViewSlideListener paramOnListViewSlideListener)
  {
    this.gestureSupporter.setListener(paramOnListViewSlideListener);
  }
}
