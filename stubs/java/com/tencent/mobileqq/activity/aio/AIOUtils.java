// Stand-in for the host's chat-screen helpers: dp to pixels.
package com.tencent.mobileqq.activity.aio;

import android.content.res.Resources;

public class AIOUtils {
  public static float dp2px(float dp, Resources resources) {
    return dp * resources.getDisplayMetrics().density;
  }
}
