// Stand-in for the host's extended list view: an over-scroll header shown while the list is pulled down
// past its top (reported to an OverScrollViewListener), content background, footers.
package com.tencent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class XListView extends ListView {
  private FrameLayout headerContainer;
  private View overScrollHeader;
  private OverScrollViewListener overScrollListener;
  private float downY;
  private boolean pulling;
  private boolean headerShown;

  public XListView(Context context) {
    super(context);
  }

  public XListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public XListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setContentBackground(int resId) {
    setBackgroundResource(resId);
  }

  public void setOverScrollHeader(View header) {
    if (headerContainer == null) {
      headerContainer = new FrameLayout(getContext());
      addHeaderView(headerContainer, null, false);
    }
    headerContainer.removeAllViews();
    overScrollHeader = header;
    if (header != null) {
      header.setVisibility(View.GONE);
      headerContainer.addView(header);
    }
  }

  public View getOverScrollHeader() {
    return overScrollHeader;
  }

  public void setOverScrollListener(OverScrollViewListener listener) {
    overScrollListener = listener;
  }

  public void hideOverScrollHeader() {
    headerShown = false;
    if (overScrollHeader != null) {
      overScrollHeader.setVisibility(View.GONE);
    }
  }

  public int getFirstVisibleIndex() {
    return getFirstVisiblePosition();
  }

  public int getLastVisibleIndex() {
    return getLastVisiblePosition();
  }

  public void addFooter(View footer) {
    addFooterView(footer, null, false);
  }

  private boolean atTop() {
    return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop());
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downY = ev.getY();
      pulling = false;
    }
    return super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (overScrollHeader == null) {
      return super.onTouchEvent(ev);
    }
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_MOVE:
        if (!pulling && ev.getY() - downY > 0 && atTop()) {
          pulling = true;
          overScrollHeader.setVisibility(View.VISIBLE);
          if (overScrollListener != null) {
            overScrollListener.onScrollBegin(0, overScrollHeader, this);
          }
        }
        if (pulling) {
          if (overScrollListener != null) {
            overScrollListener.onScrolling(0, overScrollHeader, this);
          }
          return true;
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (pulling) {
          pulling = false;
          int threshold = overScrollHeader.getHeight() > 0 ? overScrollHeader.getHeight()
              : (int) (48 * getResources().getDisplayMetrics().density);
          boolean far = ev.getActionMasked() == MotionEvent.ACTION_UP && (ev.getY() - downY) / 2 >= threshold;
          if (far && overScrollListener != null && overScrollListener.onOverScrollEnd(0, overScrollHeader, this)) {
            headerShown = true;
          } else {
            if (overScrollListener != null) {
              overScrollListener.onScrollCancel(0, overScrollHeader, this);
            }
            if (!headerShown) {
              overScrollHeader.setVisibility(View.GONE);
            }
          }
          return true;
        }
        break;
      default:
        break;
    }
    return super.onTouchEvent(ev);
  }
}
