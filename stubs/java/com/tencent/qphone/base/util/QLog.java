// Stand-in for the host's logger: passes the given text on to android.util.Log.
package com.tencent.qphone.base.util;

import android.util.Log;

public class QLog {
  public static boolean isColorLevel() {
    return Log.isLoggable("QLog", Log.DEBUG);
  }

  public static boolean isDevelopLevel() {
    return isColorLevel();
  }

  public static void d(String tag, int level, String msg) {
    Log.d(tag, String.valueOf(msg));
  }

  public static void d(String tag, int level, String msg, Throwable tr) {
    Log.d(tag, String.valueOf(msg), tr);
  }

  public static void i(String tag, int level, String msg) {
    Log.i(tag, String.valueOf(msg));
  }

  public static void i(String tag, int level, String msg, Throwable tr) {
    Log.i(tag, String.valueOf(msg), tr);
  }

  public static void w(String tag, int level, String msg) {
    Log.w(tag, String.valueOf(msg));
  }

  public static void w(String tag, int level, String msg, Throwable tr) {
    Log.w(tag, String.valueOf(msg), tr);
  }

  public static void e(String tag, int level, String msg) {
    Log.e(tag, String.valueOf(msg));
  }

  public static void e(String tag, int level, String msg, Throwable tr) {
    Log.e(tag, String.valueOf(msg), tr);
  }

  public static String getStackTraceString(Throwable tr) {
    return android.util.Log.getStackTraceString(tr);
  }
}
