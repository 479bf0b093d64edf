// Stand-in for the host's group report helper: passes group events to the runtime's click report.
package com.tencent.mobileqq.util;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.data.TroopInfo;

import mqq.app.AppRuntime;

public class TroopReportor {
  public static void reportData(String tag, String subAction, String actionName, int fromType, int result,
      String[] values) {
    String[] r = new String[4];
    for (int i = 0; i < r.length; i++) {
      r[i] = values != null && i < values.length ? values[i] : "";
    }
    BaseApplicationImpl.getApplication().getRuntime().reportClickEvent("dc00899", tag, "", subAction, actionName,
        fromType, result, r[0], r[1], r[2], r[3]);
  }

  /** "0" owner, "1" admin, "2" other member of the group, for the account of app. */
  public static String getTroopRole(TroopInfo info, AppRuntime app) {
    String account = app == null ? null : app.getAccount();
    if (info == null || account == null) {
      return "2";
    }
    if (info.isTroopOwner(account)) {
      return "0";
    }
    if (info.Administrator != null) {
      for (String s : info.Administrator.split("\\|")) {
        if (account.equals(s.trim())) {
          return "1";
        }
      }
    }
    return "2";
  }
}
