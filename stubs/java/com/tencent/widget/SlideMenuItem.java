// Stand-in for the host's swipe menu slot: its view, which menu entry and which width it shows, and its size.
package com.tencent.widget;

import android.view.View;

public class SlideMenuItem {
  public View view;
  public int menuIndex = -1;
  public int widthIndex = -1;
  public int width;
  public int height;
}
