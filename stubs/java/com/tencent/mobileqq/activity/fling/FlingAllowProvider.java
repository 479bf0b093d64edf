// Stand-in for the host's list of accounts allowed the finger-tracking swipe (kept in the host's
// preferences under "fling_allow_accounts", "|"-separated).
package com.tencent.mobileqq.activity.fling;

import android.content.Context;

import com.tencent.common.app.BaseApplicationImpl;

import java.util.Arrays;

public class FlingAllowProvider {
  public static boolean contain(String account) {
    String list = BaseApplicationImpl.getApplication().getSharedPreferences("host", Context.MODE_PRIVATE)
        .getString("fling_allow_accounts", "");
    return account != null && Arrays.asList(list.split("\\|")).contains(account);
  }
}
