// Stand-in for the host's trace logger: passes the given (encoded) text on to android.util.Log as it is.
package com.tencent.mobileqq;

import android.util.Log;

public class PreciseLogCat_raven {
  private static final String TAG = "PreciseLogCat";
  private static final PreciseLogCat_raven INSTANCE = new PreciseLogCat_raven();

  public static PreciseLogCat_raven getInstance() {
    return INSTANCE;
  }

  public void log(Object owner, String text) {
    Log.v(TAG, text);
  }

  public void trace(Object owner, String text) {
    Log.v(TAG, text);
  }

  public void trace(String text) {
    Log.v(TAG, text);
  }

  public void traceCall(Object owner, String text) {
    Log.v(TAG, text);
  }

  public void traceStatic(String text) {
    Log.v(TAG, text);
  }
}
