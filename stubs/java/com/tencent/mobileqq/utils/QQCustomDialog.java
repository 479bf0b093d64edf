// Stand-in for the host's message dialog.
package com.tencent.mobileqq.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title, message and up to two buttons, built in code (the host's dialog style number is not used); a
 * button runs its listener, then closes the dialog.
 */
public class QQCustomDialog extends Dialog {
  private final TextView titleView;
  private final TextView messageView;
  private final Button negativeButton;
  private final Button positiveButton;

  public QQCustomDialog(Context context, int type) {
    super(context);
    int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setPadding(pad, pad, pad, pad);
    titleView = new TextView(context);
    titleView.setTextSize(18);
    titleView.setVisibility(View.GONE);
    messageView = new TextView(context);
    messageView.setVisibility(View.GONE);
    LinearLayout buttons = new LinearLayout(context);
    buttons.setOrientation(LinearLayout.HORIZONTAL);
    negativeButton = new Button(context);
    negativeButton.setVisibility(View.GONE);
    positiveButton = new Button(context);
    positiveButton.setVisibility(View.GONE);
    LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
    buttons.addView(negativeButton, half);
    buttons.addView(positiveButton, new LinearLayout.LayoutParams(half));
    root.addView(titleView);
    root.addView(messageView);
    root.addView(buttons);
    setContentView(root);
  }

  @Override
  public void setTitle(CharSequence title) {
    titleView.setText(title);
    titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
  }

  public QQCustomDialog setTitle(String title) {
    setTitle((CharSequence) title);
    return this;
  }

  @Override
  public void setTitle(int titleId) {
    setTitle(getContext().getText(titleId));
  }

  public QQCustomDialog setMessage(CharSequence message) {
    messageView.setText(message);
    messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
    return this;
  }

  public QQCustomDialog setMessage(int messageId) {
    return setMessage(getContext().getText(messageId));
  }

  public QQCustomDialog setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
    bind(positiveButton, text, listener, DialogInterface.BUTTON_POSITIVE);
    return this;
  }

  public QQCustomDialog setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
    return setPositiveButton(getContext().getText(textId), listener);
  }

  public QQCustomDialog setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
    bind(negativeButton, text, listener, DialogInterface.BUTTON_NEGATIVE);
    return this;
  }

  public QQCustomDialog setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
    return setNegativeButton(getContext().getText(textId), listener);
  }

  private void bind(Button button, CharSequence text, final DialogInterface.OnClickListener listener, final int which) {
    button.setText(text);
    button.setVisibility(View.VISIBLE);
    button.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        if (listener != null) {
          listener.onClick(QQCustomDialog.this, which);
        }
        dismiss();
      }
    });
  }
}
