// Stand-in for the host's album screen transitions.
package com.tencent.mobileqq.utils;

import android.app.Activity;

public class AlbumUtil {
  /** Slides the next screen in from the right, or back out when closing. */
  public static void anim(Activity activity, boolean closing, boolean forward) {
    if (forward) {
      activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    } else {
      activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
  }
}
