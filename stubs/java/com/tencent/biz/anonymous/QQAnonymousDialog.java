// Stand-in for the host's tip dialog: an icon and a message shown for a moment.
package com.tencent.biz.anonymous;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QQAnonymousDialog extends Dialog {
  public static final long TIP_MILLIS = 2000L;
  public final ImageView iconView;
  public final TextView messageView;

  public QQAnonymousDialog(Context context) {
    super(context);
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    iconView = new ImageView(context);
    messageView = new TextView(context);
    layout.addView(iconView);
    layout.addView(messageView);
    setContentView(layout);
  }

  public void showTip() {
    show();
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
      public void run() {
        if (isShowing()) {
          dismiss();
        }
      }
    }, TIP_MILLIS);
  }
}
