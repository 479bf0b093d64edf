// Stand-in for the host's plug-in activity: the outer activity is the screen itself here.
package com.tencent.mobileqq.pluginsdk;

import android.app.Activity;
import android.view.View;

import com.tencent.common.app.BaseApplicationImpl;

import mqq.app.AppRuntime;

public class PluginActivity extends BasePluginActivity {
  public Activity mOutActivity = this;

  public AppRuntime getAppRuntime() {
    return BaseApplicationImpl.getApplication().getRuntime();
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
