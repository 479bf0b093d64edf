// Stand-in for the host's dialog factory.
package com.tencent.mobileqq.utils;

import android.content.Context;

public class DialogUtil {
  public static QQCustomDialog createCustomDialog(Context context, int type) {
    return new QQCustomDialog(context, type);
  }
}
