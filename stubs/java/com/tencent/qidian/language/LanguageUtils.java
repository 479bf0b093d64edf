// Stand-in for the host's language helper: a string resource in the app's current language.
package com.tencent.qidian.language;

import com.tencent.common.app.BaseApplicationImpl;

public class LanguageUtils {
  public static String getRString(int resId) {
    return BaseApplicationImpl.getApplication().getString(resId);
  }
}
