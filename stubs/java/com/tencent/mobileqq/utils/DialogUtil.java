// Stand-in for the host's dialog factory and its closing button listener.
package com.tencent.mobileqq.utils;

import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {
  /** A button listener that only closes the dialog. */
  public static class DialogOnClickAdapter implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
    }
  }

  public static QQCustomDialog createCustomDialog(Context context, int type) {
    return new QQCustomDialog(context, type);
  }

  public static QQCustomDialog createDialog(Context context, int type) {
    return createCustomDialog(context, type);
  }

  /**
   * A dialog with title, message, a left (negative) and a right (positive) button; the listeners get
   * which 1 for the right button and 0 for the left one.
   */
  public static QQCustomDialog createCustomDialog(Context context, int type, String title, String message,
      int negativeRes, int positiveRes, final DialogInterface.OnClickListener positive,
      final DialogInterface.OnClickListener negative) {
    QQCustomDialog dialog = new QQCustomDialog(context, type);
    dialog.setTitle(title);
    dialog.setMessage(message);
    dialog.setNegativeButton(negativeRes, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface d, int which) {
        negative.onClick(d, 0);
      }
    });
    dialog.setPositiveButton(positiveRes, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface d, int which) {
        positive.onClick(d, 1);
      }
    });
    return dialog;
  }
}
