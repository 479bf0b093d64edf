// Stand-in for the host's display helper: dp to pixels.
package com.tencent.mobileqq.util;

import android.content.Context;

public class DisplayUtil {
  public static int dip2px(Context context, float dp) {
    return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
  }
}
