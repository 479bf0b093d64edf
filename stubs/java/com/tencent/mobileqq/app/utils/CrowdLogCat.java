// Stand-in for the host's component logger: passes the given (encoded) text on to android.util.Log as it is.
package com.tencent.mobileqq.app.utils;

import android.util.Log;

public class CrowdLogCat {
  private static final String TAG = "CrowdLogCat";
  private static final CrowdLogCat INSTANCE = new CrowdLogCat();

  public static CrowdLogCat getInstance() {
    return INSTANCE;
  }

  public void log(Object owner, String text, int level) {
    Log.v(TAG, text);
  }

  public void logForComponent(Object owner, String text, int level) {
    Log.v(TAG, text);
  }

  public void logMethod(Object owner, String text, int level) {
    Log.v(TAG, text);
  }

  public void logDeduped(String text) {
    Log.v(TAG, text);
  }

  public void logStaticMethod(String text) {
    Log.v(TAG, text);
  }
}
