// Stand-in for the host's theme helper: night mode follows the system's night configuration.
package com.tencent.mobileqq.theme;

import android.content.res.Configuration;

import com.tencent.common.app.BaseApplicationImpl;

import mqq.app.AppRuntime;

public class ThemeUtil {
  public static boolean isNowThemeIsNight(AppRuntime runtime, boolean checkTime, String themeId) {
    int mode = BaseApplicationImpl.getApplication().getResources().getConfiguration().uiMode;
    return (mode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
  }
}
