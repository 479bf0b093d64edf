// Stand-in for the host's plug-in activity: the outer activity is the screen itself here. Its
// runtime is the plug-in's, or the one that the screen's manifest entry names in its
// "plugin_runtime" meta-data (the host's app interface for screens that run in the host's process).
package com.tencent.mobileqq.pluginsdk;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.tencent.common.app.BaseApplicationImpl;

import mqq.app.AppRuntime;

public class PluginActivity extends BasePluginActivity {
  public Activity mOutActivity = this;

  public AppRuntime getAppRuntime() {
    BaseApplicationImpl app = BaseApplicationImpl.getApplication();
    try {
      ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
      String name = info.metaData != null ? info.metaData.getString(BaseApplicationImpl.RUNTIME_META) : null;
      if (name != null) {
        return app.getRuntime(name);
      }
    } catch (PackageManager.NameNotFoundException e) {
      // not declared on its own: the plug-in's runtime
    }
    return app.getRuntime();
  }

  public Activity getOutActivity() {
    return this;
  }

  public Activity getActivity() {
    return this;
  }

  public void setContentViewOriginal(int layoutResID) {
    super.setContentView(layoutResID);
  }

  public void setContentViewOriginal(View view) {
    super.setContentView(view);
  }
}
