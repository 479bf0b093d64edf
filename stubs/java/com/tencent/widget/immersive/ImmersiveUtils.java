// Stand-in for the host's immersive status-bar helper.
package com.tencent.widget.immersive;

import android.content.Context;

public class ImmersiveUtils {
  public static int isSupporImmersive() {
    return 1;
  }

  public static int getStatusBarHeight(Context context) {
    int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
  }
}
