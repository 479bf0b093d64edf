// Stand-in for the host's UI size helper.
package com.tencent.biz.qqstory.utils;

import android.content.Context;

public class UIUtils {
  public static int dip2px(Context context, float dp) {
    return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
  }
}
