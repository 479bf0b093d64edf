// Stand-in for the host's shared key/value helper.
package com.tencent.mobileqq.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtils {
  public static final String FILE = "share_pref_utils";

  private static SharedPreferences prefs(Context context) {
    return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
  }

  public static String getValue(Context context, String key) {
    return prefs(context).getString(key, "");
  }

  public static void setValue(Context context, String key, String value) {
    prefs(context).edit().putString(key, value).apply();
  }
}
