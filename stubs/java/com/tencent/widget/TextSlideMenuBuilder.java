// Stand-in for the host's swipe menu builder whose slots are texts: per menu entry a view id, a
// text and a background; the slot views are SimpleTextViews.
package com.tencent.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public abstract class TextSlideMenuBuilder extends SlideMenuBuilder {
  protected final int[] menuIds;
  protected final int[] menuTexts;
  protected final int[] menuBackgrounds;

  public TextSlideMenuBuilder(int menuCount, int maxMenuCount, int[] menuWidths, int menuHeight, int[] menuIds,
      int[] menuTexts, int[] menuBackgrounds) {
    super(menuCount, maxMenuCount, menuWidths, menuHeight);
    this.menuIds = menuIds;
    this.menuTexts = menuTexts;
    this.menuBackgrounds = menuBackgrounds;
  }

  @Override
  protected View createSlotView(Context context) {
    SimpleTextView view = new SimpleTextView(context);
    view.setGravity(Gravity.CENTER);
    view.setTextColor(0xffffffff);
    return view;
  }
}
