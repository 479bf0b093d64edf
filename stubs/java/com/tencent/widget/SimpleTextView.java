// Stand-in for the host's light text view (the swipe menu's item).
package com.tencent.widget;

import android.content.Context;
import android.widget.TextView;

public class SimpleTextView extends TextView {
  public SimpleTextView(Context context) {
    super(context);
  }
}
