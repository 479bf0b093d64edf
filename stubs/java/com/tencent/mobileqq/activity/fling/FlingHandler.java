// Stand-in for the host's swipe-to-close gesture handler base: holds the screen it serves.
package com.tencent.mobileqq.activity.fling;

import android.app.Activity;

public abstract class FlingHandler {
  protected final Activity activity;

  public FlingHandler(Activity activity) {
    this.activity = activity;
  }
}
