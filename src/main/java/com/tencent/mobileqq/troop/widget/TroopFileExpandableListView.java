/*
 * Pinned-header expandable list whose rows can be swiped, built by sending its touch events
 * through an ExpandableListViewSlideGestureSupporter first. Each constructor stores the context
 * and then builds the supporter with an ExpandableListViewSliderAdapter made from this list. Until
 * setOnExpandableListSlideListener supplies a listener, the supporter declines every event and the
 * list behaves as usual.
 */
package com.tencent.mobileqq.troop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import unnamed.ExpandableListViewSliderAdapter;

public class TroopFileExpandableListView
  extends PinnedHeaderIphoneTreeView
{
  public Context context;
  public ExpandableListViewSlideGestureSupporter gestureSupporter;
  
  public TroopFileExpandableListView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    // Must be set before initGestureSupporter, which passes this field to the supporter; the other
    // order would pass null.
    this.context = paramContext;
    initGestureSupporter();
  }
  
  public TroopFileExpandableListView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    this.context = paramContext;
    initGestureSupporter();
  }
  
  public TroopFileExpandableListView(Context paramContext)
  {
    super(paramContext);
    this.context = paramContext;
    initGestureSupporter();
  }
  
  private void initGestureSupporter()
  {
    Object localObject = new ExpandableListViewSliderAdapter(this);
    this.gestureSupporter = new ExpandableListViewSlideGestureSupporter(this.context, (SlideGestureSupporter.ListViewSlider)localObject);
  }
  
  @Override
  public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent)
  {
    boolean[] arrayOfBoolean = new boolean[1];
    // True means the supporter has decided, and the array says whether to intercept. Otherwise the
    // parent view's own interception runs.
    if (this.gestureSupporter.interceptTouch(paramMotionEvent, arrayOfBoolean)) {
      return arrayOfBoolean[0];
    }
    return super.onInterceptTouchEvent(paramMotionEvent);
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    boolean[] arrayOfBoolean = new boolean[1];
    if (this.gestureSupporter.handleTouch(paramMotionEvent, arrayOfBoolean)) {
      return arrayOfBoolean[0];
    }
    return super.onTouchEvent(paramMotionEvent);
  }
  
  public void setOnExpandableListSlideListener(ExpandableListViewSlideGestureSupporter.OnExpandableListViewSlideListener paramOnExpandableListViewSlideListener)
  {
    this.gestureSupporter.setListener(paramOnExpandableListViewSlideListener);
  }
}
