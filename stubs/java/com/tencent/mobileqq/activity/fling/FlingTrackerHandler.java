// Stand-in for the host's swipe-to-close handler that tracks the finger (for allowed accounts).
package com.tencent.mobileqq.activity.fling;

import android.app.Activity;

public class FlingTrackerHandler extends FlingHandler {
  public FlingTrackerHandler(Activity activity) {
    super(activity);
  }
}
