// Stand-in for the host's bubble context menu: one text per item at the touch point; a tap hands the
// item's view to the listener and closes the menu.
package com.tencent.mobileqq.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mobileqq.utils.dialogutils.QQCustomMenu;
import com.tencent.mobileqq.utils.dialogutils.QQCustomMenuItem;
import com.tencent.widget.BubblePopupWindow;

public class BubbleContextMenu {
  public static BubblePopupWindow showAtLocation(View anchor, int x, int y, QQCustomMenu menu,
      final View.OnClickListener listener) {
    Context context = anchor.getContext();
    LinearLayout content = new LinearLayout(context);
    final BubblePopupWindow window = new BubblePopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    for (int i = 0; i < menu.size(); i++) {
      QQCustomMenuItem item = menu.getItem(i);
      TextView view = new TextView(context);
      view.setText(item.getTitle());
      int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
      view.setPadding(pad, pad, pad, pad);
      view.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          window.dismiss();
          listener.onClick(v);
        }
      });
      content.addView(view);
    }
    window.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    return window;
  }
}
