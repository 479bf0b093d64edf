// Stand-in for the host's click statistics: a report is fire-and-forget; the host's report line goes
// to the log.
package com.tencent.mobileqq.statistics;

import android.util.Log;

import com.tencent.mobileqq.app.QQAppInterface;

public class ReportController {
  public static void reportClickEvent(QQAppInterface app, String tag, String mainAction, String toUin, String subAction,
      String actionName, int fromType, int result, String r2, String r3, String r4, String r5) {
    Log.i("Report", tag + "|" + mainAction + "|" + toUin + "|" + subAction + "|" + actionName + "|" + fromType + "|"
        + result + "|" + r2 + "|" + r3 + "|" + r4 + "|" + r5);
  }
}
