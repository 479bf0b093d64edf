// Stand-in for the host's chat tip bar that offers the upgrade to a big group; holds the upgrade page URL.
package com.tencent.mobileqq.activity.aio.tips;

public class UpgradeBigTroopTipsBar {
  public static String upgradeUrl = "https://troop.host.example/upgrade/index.html?_wv=1031&gc=";
}
