// Stand-in for the host's face drawables: the face of a uin from the host's face cache.
package com.tencent.mobileqq.util;

import android.graphics.drawable.Drawable;

import com.tencent.mobileqq.app.QQAppInterface;

public class FaceDrawable {
  /** type: 1 a user's face. */
  public static Drawable getFaceDrawable(QQAppInterface app, int type, String uin) {
    return app.getFaceDrawable(uin);
  }

  /** type 200: a hot-chat member's face. */
  public static Drawable getFaceDrawableEx(QQAppInterface app, int type, String uin, boolean round) {
    return app.getFaceDrawable(uin);
  }
}
