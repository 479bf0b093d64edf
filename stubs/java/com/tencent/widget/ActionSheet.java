// Stand-in for the host's bottom action sheet.
package com.tencent.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title, buttons numbered from 0 in the order added, and a cancel button that closes it.
 */
public class ActionSheet extends Dialog {
  public interface OnButtonClickListener {
    void onClick(View clickedView, int which);
  }

  public interface OnDismissListener {
    void onDismiss();
  }

  public static final int BUTTON_TYPE_WARNING = 3;
  private final LinearLayout content;
  private final TextView titleView;
  private final LinearLayout buttons;
  private int buttonCount;
  private OnButtonClickListener listener;

  public ActionSheet(Context context) {
    super(context);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    content = new LinearLayout(context);
    content.setOrientation(LinearLayout.VERTICAL);
    titleView = new TextView(context);
    titleView.setGravity(Gravity.CENTER);
    titleView.setVisibility(View.GONE);
    buttons = new LinearLayout(context);
    buttons.setOrientation(LinearLayout.VERTICAL);
    content.addView(titleView);
    content.addView(buttons);
    setContentView(content);
    Window window = getWindow();
    if (window != null) {
      window.setGravity(Gravity.BOTTOM);
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  void setHeader(View header) {
    content.addView(header, 0);
  }

  public void setMainTitle(CharSequence title) {
    titleView.setText(title);
    titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
  }

  public void addButton(int textId, int type) {
    final int which = buttonCount++;
    TextView button = newButton(getContext().getText(textId));
    if (type == BUTTON_TYPE_WARNING) {
      button.setTextColor(Color.RED);
    }
    button.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        if (listener != null) {
          listener.onClick(v, which);
        }
      }
    });
    buttons.addView(button);
  }

  /** A choice with a check mark; clicking it reports its index like a button. */
  public void addRadioButton(int textId, boolean checked) {
    final int which = buttonCount++;
    TextView button = newButton((checked ? "\u2713 " : "") + getContext().getText(textId));
    button.setSelected(checked);
    button.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        if (listener != null) {
          listener.onClick(v, which);
        }
      }
    });
    buttons.addView(button);
  }

  public void addCancelButton(int textId) {
    TextView button = newButton(getContext().getText(textId));
    button.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        cancel();
      }
    });
    content.addView(button);
  }

  public void addDismissListener(final OnDismissListener dismissListener) {
    setOnDismissListener(new DialogInterface.OnDismissListener() {
      public void onDismiss(DialogInterface dialog) {
        dismissListener.onDismiss();
      }
    });
  }

  public void setOnButtonClickListener(OnButtonClickListener listener) {
    this.listener = listener;
  }

  private TextView newButton(CharSequence text) {
    TextView button = new TextView(getContext());
    int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
    button.setPadding(pad, pad, pad, pad);
    button.setGravity(Gravity.CENTER);
    button.setText(text);
    return button;
  }
}
