// Stand-in for the host's toast.
package com.tencent.mobileqq.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * The host draws an icon by type (0 notice, 1 failure, 2 success); the toast may be placed below the title bar.
 */
public class QQToast {
  public static final int TYPE_INFO = 0;
  public static final int TYPE_FAIL = 1;
  public static final int TYPE_SUCCESS = 2;
  private final Toast toast;

  private QQToast(Context context, int type, CharSequence text, int duration) {
    this.toast = Toast.makeText(context, text, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
  }

  public static QQToast makeText(Context context, int type, CharSequence text, int duration) {
    return new QQToast(context, type, text, duration);
  }

  public static QQToast makeText(Context context, CharSequence text, int duration) {
    return new QQToast(context, TYPE_INFO, text, duration);
  }

  public static QQToast makeText(Context context, int textId, int duration) {
    return new QQToast(context, TYPE_INFO, context.getText(textId), duration);
  }

  public static QQToast makeTextRes(Context context, int type, int textId, int duration) {
    return new QQToast(context, type, context.getText(textId), duration);
  }

  public static QQToast makeDefaultText(Context context, CharSequence text, int duration) {
    return new QQToast(context, TYPE_INFO, text, duration);
  }

  public Toast show() {
    toast.show();
    return toast;
  }

  public Toast show(int titleBarHeight) {
    return showBelowTitle(titleBarHeight);
  }

  public Toast showWithOffset(int offsetY) {
    return showBelowTitle(offsetY);
  }

  public Toast showBelowTitle(int titleBarHeight) {
    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, titleBarHeight);
    toast.show();
    return toast;
  }
}
