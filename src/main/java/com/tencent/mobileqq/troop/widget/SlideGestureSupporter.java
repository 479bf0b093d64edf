/*
 * Decides, event by event, whether a list takes over a touch gesture for a swipe that opens a
 * row's action, and reports when a row's slide starts or ends. The owning list passes each event
 * to interceptTouch from onInterceptTouchEvent and to handleTouch from onTouchEvent. Both fill a
 * one-slot result array and return true when the caller must return that result instead of running
 * its own logic. The fields carry state between calls: handled makes the next handleTouch consume
 * one event, and sliding keeps events consumed until the gesture ends. pressedView remembers the
 * row that was swiped, and subclasses turn the row tag into position callbacks.
 */
package com.tencent.mobileqq.troop.widget;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.tencent.widget.ListView;

public abstract class SlideGestureSupporter
{
  /**
   * Set by subclasses. While it is null, both entry points return false. While its isEnabled
   * returns true, events go to the branches that deal with the opened item.
   */
  protected SlideGestureSupporter.OnListViewBaseSlideListener listener;
  /**
   * Where the current gesture began, in the coordinates of the list's events. Move distances are
   * measured from it.
   */
  private Point downPoint = new Point();
  /**
   * Set whenever interceptTouch claims an event, so the next handleTouch consumes exactly one
   * event and clears the flag.
   */
  private boolean handled = false;
  /**
   * Set by a down on the opened item's button. The rest of that gesture is then left to the child
   * views.
   */
  private boolean ignoreGesture = false;
  /**
   * Row found by the last swipe move. It is reported in onSlideEnd and cleared when a later down
   * closes it.
   */
  private View pressedView = null;
  /**
   * True from the down that ends a slide until ACTION_UP or ACTION_CANCEL.
   */
  private boolean sliding = false;
  private SlideGestureSupporter.ListViewSlider slider;
  
  protected SlideGestureSupporter(Context paramContext, SlideGestureSupporter.ListViewSlider paramListViewSlider)
  {
    this.slider = paramListViewSlider;
  }
  
  private boolean hasListener()
  {
    return this.listener != null;
  }
  
  protected abstract void onSlideEnd(ListView paramListView, View paramView, SlideGestureSupporter.ListViewBaseInfoTag paramListViewBaseInfoTag);
  
  protected abstract void onSlideStart(ListView paramListView, View paramView, SlideGestureSupporter.ListViewBaseInfoTag paramListViewBaseInfoTag);
  
  // When true is returned, paramArrayOfBoolean[0] holds the result the caller should return.
  public boolean handleTouch(MotionEvent paramMotionEvent, boolean[] paramArrayOfBoolean)
  {
    boolean bool1 = false;
    paramArrayOfBoolean[0] = false;
    if (hasListener())
    {
      if (this.sliding)
      {
        // The up or cancel itself is still consumed.
        if ((paramMotionEvent.getAction() == MotionEvent.ACTION_UP) || (paramMotionEvent.getAction() == MotionEvent.ACTION_CANCEL)) {
          this.sliding = false;
        }
        paramArrayOfBoolean[0] = true;
        bool1 = true;
      }
      else if (this.handled)
      {
        // Clearing the flag means this branch consumes only the one event right after an
        // intercepted one.
        this.handled = false;
        paramArrayOfBoolean[0] = true;
        bool1 = true;
      }
      else if (this.listener.isEnabled())
      {
        // While the listener reports enabled, every touch event is consumed, so the list neither
        // scrolls nor handles taps.
        paramArrayOfBoolean[0] = true;
        bool1 = true;
      }
    }
    return bool1;
  }
  
  // When true is returned, paramArrayOfBoolean[0] holds the result the caller should return.
  public boolean interceptTouch(MotionEvent paramMotionEvent, boolean[] paramArrayOfBoolean)
  {
    // Cleared first so a flag left from an earlier event cannot make handleTouch consume an
    // unrelated one.
    this.handled = false;
    paramArrayOfBoolean[0] = false;
    if (!hasListener()) {
      return false;
    }
    int i = paramMotionEvent.getAction();
    Object localObject1 = new Point((int)paramMotionEvent.getX(), (int)paramMotionEvent.getY());
    Object localObject2;
    if (i == MotionEvent.ACTION_DOWN)
    {
      // Each down starts a new gesture, so the origin and ignoreGesture are reset before any
      // check.
      this.downPoint.set(((Point)localObject1).x, ((Point)localObject1).y);
      this.ignoreGesture = false;
      localObject2 = this.slider.findItemViewAt(this.downPoint);
      // Touch inside the opened item's button: leave the gesture to the child.
      if ((localObject2 != null) && (localObject2 == this.pressedView) && (this.listener.isEnabled()) && (!this.listener.shouldIgnoreTouch((View)localObject2, paramMotionEvent)))
      {
        this.ignoreGesture = true;
        paramArrayOfBoolean[0] = false;
        return true;
      }
      // A down anywhere else while enabled closes the open row. onSlideEnd reports the earlier
      // swiped row, and sliding keeps the rest of this gesture consumed so no new swipe can start.
      if (this.listener.isEnabled())
      {
        localObject1 = this.slider.getItemInfo(this.pressedView);
        localObject2 = (ListView)this.slider.getListView();
        if ((localObject1 != null) && (localObject2 != null)) {
          onSlideEnd((ListView)localObject2, this.pressedView, (SlideGestureSupporter.ListViewBaseInfoTag)localObject1);
        }
        this.sliding = true;
        this.pressedView = null;
        this.handled = true;
        paramArrayOfBoolean[0] = true;
        return true;
      }
    }
    else if (i == MotionEvent.ACTION_MOVE)
    {
      // Moves are intercepted while an item is open, so no new swipe starts.
      if (this.ignoreGesture)
      {
        paramArrayOfBoolean[0] = false;
        return true;
      }
      if (this.sliding)
      {
        paramArrayOfBoolean[0] = true;
        return true;
      }
      if (this.listener.isEnabled())
      {
        paramArrayOfBoolean[0] = true;
        return true;
      }
      int j = ((Point)localObject1).x - this.downPoint.x;
      int m = ((Point)localObject1).y - this.downPoint.y;
      // Example: if the touch slop were 8, the threshold would be 10. A move of dx = -30, dy = 10
      // qualifies (30 > 20 and 30 > 10). dx = -30, dy = 20 fails (30 is not above 40), and any
      // rightward dx fails.
      i = ViewConfiguration.getTouchSlop() + 2;
      // Mostly horizontal swipe to the left beyond the touch slop.
      if ((j < 0) && (Math.abs(j) > Math.abs(m) * 2) && (Math.abs(j) > i))
      {
        // The row is looked up at the current point, not the down point. If no row is found, the
        // move is still claimed but no callback fires.
        this.pressedView = this.slider.findItemViewAt((Point)localObject1);
        if (this.pressedView != null)
        {
          // Both the row and the list drop their pressed look once the move is taken as a swipe.
          localObject2 = this.pressedView;
          ((View)localObject2).setPressed(false);
          ((ListView)this.slider.getListView()).setPressed(false);
          localObject2 = this.slider.getItemInfo(this.pressedView);
          localObject1 = (ListView)this.slider.getListView();
          if ((localObject2 != null) && (localObject1 != null)) {
            onSlideStart((ListView)localObject1, this.pressedView, (SlideGestureSupporter.ListViewBaseInfoTag)localObject2);
          }
        }
        this.handled = true;
        paramArrayOfBoolean[0] = true;
        return true;
      }
    }
    else if ((i == MotionEvent.ACTION_UP) && (this.listener.isEnabled()))
    {
      // On up, the item's pressed look is cleared first.
      localObject2 = this.slider.findItemViewAt((Point)localObject1);
      if (localObject2 != null) {
        ((View)localObject2).setPressed(false);
      }
      // A tap on the opened item's button is not intercepted, so the button receives its up event.
      if (this.ignoreGesture)
      {
        paramArrayOfBoolean[0] = false;
        return true;
      }
      this.handled = true;
      paramArrayOfBoolean[0] = true;
      return true;
    }
    // Reached by events no branch returned on, such as a down with nothing open, a non-swipe move
    // or a cancel. They are claimed only while sliding.
    if (this.sliding)
    {
      paramArrayOfBoolean[0] = true;
      return true;
    }
    return false;
  }

  /**
   * Base for per-row position data. Subclasses add the fields their listeners read.
   */
  public static class ListViewBaseInfoTag
  {
    protected ListViewBaseInfoTag() {}
  }

  /**
   * Supplied by the list owner. It maps touch points to row views and row views to tags, and
   * returns the list. interceptTouch casts that list to com.tencent.widget.ListView.
   */
  public abstract interface ListViewSlider
  {
    public abstract View findItemViewAt(Point paramPoint);
    
    public abstract SlideGestureSupporter.ListViewBaseInfoTag getItemInfo(View paramView);
    
    public abstract Object getListView();
  }

  public abstract interface OnListViewBaseSlideListener
  {
    public abstract boolean isEnabled();
    
    public abstract boolean shouldIgnoreTouch(View paramView, MotionEvent paramMotionEvent);
  }
}
