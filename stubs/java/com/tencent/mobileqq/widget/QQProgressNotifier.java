// Stand-in for the host's short status notice.
package com.tencent.mobileqq.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Type 0 shows a spinner (working), 1 a failure and 2 a success or plain notice; the notice closes itself after
 * the given time.
 */
public class QQProgressNotifier {
  public static final int TYPE_PROGRESS = 0;
  public static final int TYPE_FAIL = 1;
  public static final int TYPE_SUCCESS = 2;
  private final Context context;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable dismissTask = new Runnable() {
    public void run() {
      dismiss();
    }
  };
  private Dialog dialog;
  private ProgressBar progressBar;
  private TextView textView;

  public QQProgressNotifier(Context context) {
    this.context = context;
  }

  public void show(int type, int textId, int durationMs) {
    show(type, context.getString(textId), durationMs);
  }

  public void show(int type, String text, int durationMs) {
    if (dialog == null) {
      dialog = new Dialog(context);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
      LinearLayout root = new LinearLayout(context);
      root.setGravity(Gravity.CENTER_VERTICAL);
      root.setPadding(pad, pad, pad, pad);
      progressBar = new ProgressBar(context);
      textView = new TextView(context);
      textView.setPadding(pad, 0, 0, 0);
      root.addView(progressBar);
      root.addView(textView);
      dialog.setContentView(root);
    }
    progressBar.setVisibility(type == TYPE_PROGRESS ? View.VISIBLE : View.GONE);
    textView.setText(text);
    handler.removeCallbacks(dismissTask);
    dialog.show();
    if (durationMs > 0) {
      handler.postDelayed(dismissTask, durationMs);
    }
  }

  public void showProgress(int type, String text, int durationMs) {
    show(type, text, durationMs);
  }

  public boolean isShowing() {
    return dialog != null && dialog.isShowing();
  }

  public void dismiss() {
    handler.removeCallbacks(dismissTask);
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }
}
