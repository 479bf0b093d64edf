// Stand-in for the host's screenshot helper: holds the captured bitmap until released.
package com.tencent.mobileqq.app;

import android.graphics.Bitmap;

public class ScreenShot {
  private Bitmap bitmap;

  public void release() {
    if (bitmap != null) {
      bitmap.recycle();
      bitmap = null;
    }
  }
}
