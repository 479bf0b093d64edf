// Stand-in for the host's bitmap decoder.
package com.tencent.mobileqq.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapManager {
  public static class BitmapDecodeResult {
    public Bitmap bitmap;
  }

  public static boolean decodeFile(String path, BitmapFactory.Options options, BitmapDecodeResult result) {
    result.bitmap = BitmapFactory.decodeFile(path, options);
    return result.bitmap != null;
  }
}
