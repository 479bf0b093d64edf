/*
 * Test helper that searches a view tree for a TextView by the end of its text, used to find dialog
 * messages and buttons.
 */
package com.tencent.mobileqq.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class Views {
  private Views() {
  }

  /** The first text view below view (depth first) whose text ends with text. */
  static TextView findText(View view, String text) {
    // A matching view is returned before its children are searched. String.valueOf turns null text
    // into "null". The result is null when nothing matches.
    if (view instanceof TextView && String.valueOf(((TextView) view).getText()).endsWith(text)) {
      return (TextView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        TextView found = findText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
