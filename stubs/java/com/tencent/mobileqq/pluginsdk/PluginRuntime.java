// Stand-in for the host's plug-in runtime base: lifecycle, reports and the account's preferences.
package com.tencent.mobileqq.pluginsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import mqq.app.AppRuntime;

public class PluginRuntime extends AppRuntime {
  public void onCreate(Bundle bundle) {
  }

  public void onDestroy() {
  }

  public void reportClickEvent(String tag, String mainAction, String toUin, String subAction, String actionName,
      int fromType, int result, String r2, String r3, String r4, String r5) {
    Log.i("Report", tag + "|" + mainAction + "|" + toUin + "|" + subAction + "|" + actionName + "|" + fromType
        + "|" + result + "|" + r2 + "|" + r3 + "|" + r4 + "|" + r5);
  }

  public SharedPreferences getPreferences() {
    return getApplication().getSharedPreferences("plugin_" + getAccount(), Context.MODE_PRIVATE);
  }
}
