// Stand-in for the host's log helper: a method's name and its arguments go to android.util.Log.
package com.tencent.mobileqq.utils;

import android.util.Log;

import java.util.Arrays;

public class LogUtil {
  public static void logArgs(String method, Object[] args) {
    Log.d("LogUtil", method + Arrays.toString(args));
  }
}
