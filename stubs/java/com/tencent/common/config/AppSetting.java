// Stand-in for the host's build settings: the host's app id sent in group-info requests and the
// host's version, which group apps name as their oldest one.
package com.tencent.common.config;

public class AppSetting {
  public static final int APP_ID = 537041000;
  public static final String VERSION = "8.0.0";

  public static int getAppId() {
    return APP_ID;
  }

  /** Negative when the host is older than the given dotted version, 0 when equal, else positive. */
  public static int compareLocalQQVersionTo(String version) {
    String[] local = VERSION.split("\\.");
    String[] other = version.trim().split("\\.");
    for (int i = 0; i < Math.max(local.length, other.length); i++) {
      int a = i < local.length ? Integer.parseInt(local[i]) : 0;
      int b = i < other.length ? Integer.parseInt(other[i]) : 0;
      if (a != b) {
        return a < b ? -1 : 1;
      }
    }
    return 0;
  }
}
