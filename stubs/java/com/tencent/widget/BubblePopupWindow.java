// Stand-in for the host's bubble-shaped popup window.
package com.tencent.widget;

import android.view.View;
import android.widget.PopupWindow;

public class BubblePopupWindow extends PopupWindow {
  public BubblePopupWindow(View content, int width, int height) {
    super(content, width, height, true);
  }
}
