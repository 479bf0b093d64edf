// Stand-in for the host's progress dialog: a spinner and a message, placed below the title bar.
package com.tencent.mobileqq.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class QQProgressDialog extends Dialog {
  private final TextView messageView;
  private final LinearLayout root;
  private final ProgressBar progressBar;
  private final ImageView tipImage;

  public QQProgressDialog(Context context, int offsetY) {
    this(context);
    setOffsetY(offsetY);
  }

  public QQProgressDialog(Context context) {
    super(context);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
    root = new LinearLayout(context);
    root.setOrientation(LinearLayout.HORIZONTAL);
    root.setGravity(Gravity.CENTER_VERTICAL);
    root.setPadding(pad, pad, pad, pad);
    progressBar = new ProgressBar(context);
    root.addView(progressBar);
    tipImage = new ImageView(context);
    tipImage.setVisibility(View.GONE);
    root.addView(tipImage);
    messageView = new TextView(context);
    messageView.setPadding(pad, 0, 0, 0);
    root.addView(messageView);
    setContentView(root);
  }

  /** offsetY: where the dialog sits below the top, usually the title bar's height. */
  /** The host's dialog layout: the spinner, tip image and text are placed inside it. */
  @Override
  public void setContentView(int layoutResID) {
    View frame = LayoutInflater.from(getContext()).inflate(layoutResID, null);
    if (frame instanceof ViewGroup) {
      if (root.getParent() != null) {
        ((ViewGroup) root.getParent()).removeView(root);
      }
      ((ViewGroup) frame).addView(root);
    }
    super.setContentView(frame);
  }

  public void setTipText(CharSequence text) {
    messageView.setText(text);
  }

  public void setTipImage(int drawableId) {
    tipImage.setImageResource(drawableId);
    tipImage.setVisibility(View.VISIBLE);
  }

  public void setProgressVisible(boolean visible) {
    progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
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
