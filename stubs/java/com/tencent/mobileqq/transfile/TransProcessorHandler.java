// Stand-in for the host's transfer-progress handler: receives the transfer controller's messages.
package com.tencent.mobileqq.transfile;

import android.os.Handler;
import android.os.Looper;

public class TransProcessorHandler extends Handler {
  public TransProcessorHandler() {
    super(Looper.getMainLooper());
  }
}
