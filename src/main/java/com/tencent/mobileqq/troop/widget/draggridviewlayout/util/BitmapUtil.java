package com.tencent.mobileqq.troop.widget.draggridviewlayout.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class BitmapUtil
{
  /**
   * Draws the view as it is laid out into a new bitmap of its size; null when it has no size yet.
   */
  public static Bitmap createBitmapFromView(View paramView)
  {
    if ((paramView.getWidth() <= 0) || (paramView.getHeight() <= 0)) {
      return null;
    }
    Bitmap localBitmap = Bitmap.createBitmap(paramView.getWidth(), paramView.getHeight(), Bitmap.Config.ARGB_8888);
    paramView.draw(new Canvas(localBitmap));
    return localBitmap;
  }
}
