// Stand-in for the host's application base class: gives static access to the process context.
package com.tencent.qphone.base.util;

import android.app.Application;

public class BaseApplication extends Application {
  protected static BaseApplication context;

  @Override
  public void onCreate() {
    super.onCreate();
    context = this;
  }

  public static BaseApplication getContext() {
    return context;
  }
}
