// Stand-in for the host's bitmap decoder.
package com.tencent.mobileqq.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapManager {
  public static class BitmapDecodeResult {
    public Bitmap bitmap;
  }

  public static boolean decodeFile(String path, BitmapFactory.Options options, BitmapDecodeResult result) {
    try (InputStream in = new FileInputStream(path)) {
      result.bitmap = BitmapFactory.decodeStream(in, null, options);
    } catch (IOException e) {
      result.bitmap = null;
    }
    return result.bitmap != null;
  }
}
