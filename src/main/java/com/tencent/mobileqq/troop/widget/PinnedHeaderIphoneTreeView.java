/*
 * Tracks a pull that starts while the list sits at its top. onInterceptTouchEvent records where
 * the down landed, and onTouchEvent grows the header container to half the drag distance and
 * reports progress to the listener. On release the header either stays at its full height as the
 * list starts refreshing or collapses. While refreshing, or before both a header and a listener
 * are set, touches go straight to the base list. Each full-height check measures the header again
 * at the list's current width.
 */
package com.tencent.mobileqq.troop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.widget.ExpandableListView;
import com.tencent.widget.OverScrollViewListener;

/**
 * Expandable list with header and footer rows and a pull-down header: pulling the list down from
 * its top opens the header, and a release once the header is fully out asks the listener to
 * refresh; onRefreshFinished closes it again.
 */
public class PinnedHeaderIphoneTreeView
  extends ExpandableListView
{
  private FrameLayout overScrollContainer;
  private View overScrollHeader;
  private OverScrollViewListener overScrollListener;
  /**
   * -1 marks a gesture that did not start at the top, so its moves never pull.
   */
  private float downY = -1;
  private boolean pulling = false;
  /**
   * Holds the header open and blocks new pulls until onRefreshFinished.
   */
  private boolean refreshing = false;
  
  public PinnedHeaderIphoneTreeView(Context paramContext)
  {
    super(paramContext);
  }
  
  public PinnedHeaderIphoneTreeView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public PinnedHeaderIphoneTreeView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  /**
   * The header sits in a container of height 0 above every other row; a later call replaces the
   * view shown in it.
   */
  public void setOverScrollHeader(View paramView)
  {
    if (this.overScrollContainer == null)
    {
      this.overScrollContainer = new FrameLayout(getContext());
      this.overScrollContainer.setLayoutParams(new android.widget.AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
      // The container is added once and cannot be selected. It is the list's first row only when
      // no other header was added before it.
      addHeaderView(this.overScrollContainer, null, false);
    }
    this.overScrollContainer.removeAllViews();
    this.overScrollHeader = paramView;
    this.overScrollContainer.addView(paramView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    // A header swapped in during a refresh shows at full height; otherwise it starts closed.
    setHeaderHeight(this.refreshing ? headerFullHeight() : 0);
  }
  
  public void setOverScrollListener(OverScrollViewListener paramOverScrollViewListener)
  {
    this.overScrollListener = paramOverScrollViewListener;
  }
  
  public void addHeader(View paramView)
  {
    addHeaderView(paramView);
  }
  
  public void addFooter(View paramView)
  {
    addFooterView(paramView);
  }
  
  public void setContentBackground(int paramInt)
  {
    setBackgroundResource(paramInt);
  }
  
  public void onRefreshFinished()
  {
    this.refreshing = false;
    setHeaderHeight(0);
  }
  
  private int headerFullHeight()
  {
    // Measuring also makes the header visible, with the list's width exact and the height
    // unbounded.
    this.overScrollHeader.setVisibility(View.VISIBLE);
    this.overScrollHeader.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    return this.overScrollHeader.getMeasuredHeight();
  }
  
  private void setHeaderHeight(int paramInt)
  {
    if (this.overScrollContainer != null)
    {
      ViewGroup.LayoutParams localLayoutParams = this.overScrollContainer.getLayoutParams();
      // Negative heights clamp to 0. The header view is always set together with the container, so
      // it is present here.
      localLayoutParams.height = Math.max(0, paramInt);
      this.overScrollContainer.setLayoutParams(localLayoutParams);
      // A list measures a row of height 0 at its full height, so a closed header hides its view.
      this.overScrollHeader.setVisibility(paramInt > 0 ? View.VISIBLE : View.GONE);
    }
  }
  
  private boolean atTop()
  {
    // An empty list counts as being at the top, and so does a first row whose top has not scrolled
    // above the list edge.
    return (getFirstVisiblePosition() == 0) && ((getChildCount() == 0) || (getChildAt(0).getTop() >= 0));
  }
  
  /**
   * A down on a row goes to the row, so the pull starts from the down seen here.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent)
  {
    if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
    {
      this.downY = atTop() ? paramMotionEvent.getY() : -1;
      this.pulling = false;
    }
    return super.onInterceptTouchEvent(paramMotionEvent);
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    if ((this.overScrollHeader == null) || (this.overScrollListener == null) || (this.refreshing)) {
      return super.onTouchEvent(paramMotionEvent);
    }
    switch (paramMotionEvent.getAction())
    {
    case MotionEvent.ACTION_MOVE:
      if ((this.downY >= 0) && (paramMotionEvent.getY() > this.downY))
      {
        // The header grows at half the finger's travel, so a 300 px pull gives 150 px.
        int i = (int)(paramMotionEvent.getY() - this.downY) / 2;
        this.pulling = true;
        setHeaderHeight(i);
        if (i >= headerFullHeight()) {
          this.overScrollListener.onScrolling(0, this.overScrollHeader, this);
        } else {
          this.overScrollListener.onScrollBegin(0, this.overScrollHeader, this);
        }
        return true;
      }
      // A move back above the start point goes to the list and leaves the header at its last
      // height until release.
      break;
    case MotionEvent.ACTION_UP:
    case MotionEvent.ACTION_CANCEL:
      if (this.pulling)
      {
        this.pulling = false;
        int j = headerFullHeight();
        // Refreshing needs the full height and a true answer from the listener. With a full height
        // of 120 px, a header pulled to 100 px is cancelled and closed.
        if ((this.overScrollContainer.getLayoutParams().height >= j) && (this.overScrollListener.onOverScrollEnd(0, this.overScrollHeader, this)))
        {
          this.refreshing = true;
          setHeaderHeight(j);
        }
        else
        {
          this.overScrollListener.onScrollCancel(0, this.overScrollHeader, this);
          setHeaderHeight(0);
        }
        return true;
      }
      break;
    }
    return super.onTouchEvent(paramMotionEvent);
  }
}
