// Stand-in for the host's image helper: round-cornered scaled bitmaps and the default face.
package com.tencent.mobileqq.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class ImageUtil {
  public static Bitmap getRoundedCornerBitmap(Bitmap src, int size, int width, int height) {
    if (src == null) {
      return null;
    }
    Bitmap scaled = Bitmap.createScaledBitmap(src, size, size, true);
    Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    float r = size * Math.min(width, height) / (2f * Math.max(width, height));
    new Canvas(out).drawRoundRect(new RectF(0, 0, size, size), r, r, paint);
    return out;
  }

  public static Drawable getDefaultFaceDrawable() {
    return new ColorDrawable(0xff9e9e9e);
  }
}
