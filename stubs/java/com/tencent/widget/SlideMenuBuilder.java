// Stand-in for the host's swipe menu builder: a list row is its content at the row's full width
// with menu slots after it, off screen until the row is scrolled left by the menu's width. A
// subclass makes the slot views and fills them on every bind.
package com.tencent.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class SlideMenuBuilder {
  protected final int menuCount;
  protected final int[] menuWidths;
  protected final int menuHeight;

  /** menuCount slots per row; menuWidths are the widths a slot may take; menuHeight its height. */
  public SlideMenuBuilder(int menuCount, int maxMenuCount, int[] menuWidths, int menuHeight) {
    this.menuCount = menuCount;
    this.menuWidths = menuWidths;
    this.menuHeight = menuHeight;
  }

  protected abstract View createSlotView(Context context);

  /** Sets each slot's menu entry and width index from the bind's data. */
  public abstract void updateMenuItems(int position, Object data, SlideMenuItem[] items);

  /** Fills a slot's view for the bind; null hides the slot. */
  public abstract View createMenuView(int position, Object data, SlideMenuItem item, View.OnClickListener listener);

  public View createItemView(Context context, View content, Object holder, int position) {
    Row row = new Row(context);
    row.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    row.items = new SlideMenuItem[menuCount];
    for (int i = 0; i < menuCount; i++) {
      row.items[i] = new SlideMenuItem();
      row.items[i].view = createSlotView(context);
      row.addView(row.items[i].view, new LinearLayout.LayoutParams(0, menuHeight));
    }
    return row;
  }

  /** Fills the row's slots and tags the row with its position; returns the width of the menu. */
  public int updateMenuView(Context context, View row, int position, Object data, Object holder,
      View.OnClickListener listener) {
    SlideMenuItem[] items = ((Row) row).items;
    updateMenuItems(position, data, items);
    int width = 0;
    for (SlideMenuItem item : items) {
      if (createMenuView(position, data, item, listener) == null) {
        item.view.setVisibility(View.GONE);
      } else {
        item.view.setLayoutParams(new LinearLayout.LayoutParams(item.width, item.height));
        width += item.width;
      }
    }
    row.setTag(-1, Integer.valueOf(position));
    return width;
  }

  static class Row extends LinearLayout {
    SlideMenuItem[] items;

    Row(Context context) {
      super(context);
      setOrientation(HORIZONTAL);
    }
  }
}
