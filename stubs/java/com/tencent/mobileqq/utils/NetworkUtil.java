// Stand-in for the host's network state helper, read from the system's connectivity service.
package com.tencent.mobileqq.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
  public static final int TYPE_NONE = 0;
  public static final int TYPE_WIFI = 1;
  public static final int TYPE_MOBILE = 2;

  private static NetworkInfo activeNetwork(Context context) {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    return cm == null ? null : cm.getActiveNetworkInfo();
  }

  public static boolean isNetworkAvailable(Context context) {
    NetworkInfo info = activeNetwork(context);
    return info != null && info.isConnected();
  }

  public static boolean isNetSupport(Context context) {
    NetworkInfo info = activeNetwork(context);
    return info != null && info.isAvailable() && info.isConnected();
  }

  /** 0 no network, 1 wifi, 2 a mobile network. */
  public static int getNetworkType(Context context) {
    NetworkInfo info = activeNetwork(context);
    if (info == null || !info.isConnected()) {
      return TYPE_NONE;
    }
    return info.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI : TYPE_MOBILE;
  }

  /** The system's network type as getNetworkType counts it (0: none). */
  public static int getSystemNetwork(Context context) {
    return getNetworkType(context);
  }
}
