// Stand-in for the host's scroll view with over-scroll bounce.
package com.tencent.mobileqq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class BounceScrollView extends ScrollView {
  public BounceScrollView(Context context) {
    super(context);
    setOverScrollMode(OVER_SCROLL_ALWAYS);
  }

  public BounceScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOverScrollMode(OVER_SCROLL_ALWAYS);
  }
}
