// Stand-in for the host's list view with swipe menus: a swipe to the left across a row tells the
// adapter (SwipeMenuSupport) that this row is open, a swipe to the right that none is, and the
// rebind scrolls the rows accordingly.
package com.tencent.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.BaseAdapter;

public class SwipListView extends ListView {
  private float downX;
  private float downY;

  public SwipListView(Context context) {
    super(context);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downX = ev.getX();
      downY = ev.getY();
    } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && getAdapter() instanceof SwipeMenuSupport) {
      float dx = ev.getX() - downX;
      if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop() && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
        int row = pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition();
        ((SwipeMenuSupport) getAdapter()).markSwipedView(dx < 0 ? getChildAt(row) : null);
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
      }
    }
    return super.dispatchTouchEvent(ev);
  }
}
