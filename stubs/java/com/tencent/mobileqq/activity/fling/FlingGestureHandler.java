// Stand-in for the host's swipe-to-close handler driven by a fling gesture.
package com.tencent.mobileqq.activity.fling;

import android.app.Activity;

public class FlingGestureHandler extends FlingHandler {
  public FlingGestureHandler(Activity activity) {
    super(activity);
  }
}
