// Stand-in for the host's main-thread handler that holds its callback weakly.
package com.tencent.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakReferenceHandler extends Handler {
  private final WeakReference<Handler.Callback> callbackRef;

  public WeakReferenceHandler(Handler.Callback callback) {
    super(Looper.getMainLooper());
    callbackRef = new WeakReference<Handler.Callback>(callback);
  }

  @Override
  public void handleMessage(Message msg) {
    Handler.Callback callback = callbackRef.get();
    if (callback != null) {
      callback.handleMessage(msg);
    }
  }
}
