// Stand-in for the host's plug-in interface binder: hands the host's interface to the listener.
package com.tencent.mobileqq.pluginsdk;

import android.content.Context;

import cooperation.troop.TroopPluginInterface;

public class PluginInterfaceHelper {
  public interface OnPluginInterfaceLoadedListener {
    void onPluginInterfaceLoaded(PluginInterface pluginInterface);
  }

  public static void getPluginInterface(Context context, OnPluginInterfaceLoadedListener listener) {
    if (listener != null) {
      listener.onPluginInterfaceLoaded(new TroopPluginInterface(context));
    }
  }
}
