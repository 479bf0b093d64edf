// Stand-in for the host's group system-message store: values the host saved per group in preferences.
package com.tencent.mobileqq.util;

import android.content.Context;
import android.content.SharedPreferences;

public class TroopSystemMsgUtil {
  public static final String PREFS = "troop_system_msg";

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  public static String getTroopName(Context context, String troopUin) {
    return prefs(context).getString("name_" + troopUin, null);
  }

  public static long getGroupFlagExt(Context context, String troopUin) {
    return prefs(context).getLong("flagext_" + troopUin, 0L);
  }

  public static String getSavedJoinQuestion(Context context, String troopUin) {
    return prefs(context).getString("question_" + troopUin, null);
  }

  public static String getSavedJoinAnswer(Context context, String troopUin) {
    return prefs(context).getString("answer_" + troopUin, null);
  }
}
