// Stand-in for the host's plug-in activity base: asks the screen for its configuration.
package com.tencent.mobileqq.pluginsdk;

import android.app.Activity;
import android.os.Bundle;

public class BasePluginActivity extends Activity {
  public static class PluginConfig {
    public boolean enableNight = true;
  }

  protected final PluginConfig pluginConfig = new PluginConfig();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    onConfig(pluginConfig);
    super.onCreate(savedInstanceState);
  }

  protected void onConfig(PluginConfig config) {
  }
}
