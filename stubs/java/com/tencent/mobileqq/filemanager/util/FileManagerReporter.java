// Stand-in for the host's file-assistant statistics: the event goes to the log.
package com.tencent.mobileqq.filemanager.util;

import android.util.Log;

public class FileManagerReporter {
  public static class fileAssistantReportData {
    public String actionName;
    public int actionType;
  }

  public static void addData(String account, fileAssistantReportData data) {
    Log.i("FileManagerReporter", account + "|" + data.actionName + "|" + data.actionType);
  }
}
