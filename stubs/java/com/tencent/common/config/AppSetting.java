// Stand-in for the host's build settings: the host's app id sent in group-info requests.
package com.tencent.common.config;

public class AppSetting {
  public static final int APP_ID = 537041000;

  public static int getAppId() {
    return APP_ID;
  }
}
