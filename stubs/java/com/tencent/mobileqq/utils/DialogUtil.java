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
}
