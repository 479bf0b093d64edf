// Stand-in for the host's progress dialog: a spinner and a message, placed below the title bar.
package com.tencent.mobileqq.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class QQProgressDialog extends Dialog {
  private final TextView messageView;

  public QQProgressDialog(Context context) {
    super(context);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.HORIZONTAL);
    root.setGravity(Gravity.CENTER_VERTICAL);
    root.setPadding(pad, pad, pad, pad);
    root.addView(new ProgressBar(context));
    messageView = new TextView(context);
    messageView.setPadding(pad, 0, 0, 0);
    root.addView(messageView);
    setContentView(root);
  }

  /** offsetY: where the dialog sits below the top, usually the title bar's height. */
  public QQProgressDialog(Context context, int offsetY) {
    this(context);
    setOffsetY(offsetY);
  }

  public void setMessage(int messageId) {
    messageView.setText(messageId);
  }

  public void setMessage(CharSequence message) {
    messageView.setText(message);
  }

  public void setOffsetY(int offsetY) {
    Window window = getWindow();
    if (window != null) {
      WindowManager.LayoutParams lp = window.getAttributes();
      lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
      lp.y = offsetY;
      window.setAttributes(lp);
    }
  }
}
