// Stand-in for the host's frame that some screens' windows are wrapped in (it draws the unread-count
// drag above its child).
package com.tencent.mobileqq.activity.recent.cur;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DragFrameLayout extends FrameLayout {
  public DragFrameLayout(Context context) {
    super(context);
  }

  public DragFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
