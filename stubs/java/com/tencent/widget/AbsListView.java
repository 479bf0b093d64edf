// Stand-in for the base of the host's own list views, with its layout params.
package com.tencent.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AbsListView extends android.widget.ListView {
  public static class LayoutParams extends android.widget.AbsListView.LayoutParams {
    public LayoutParams(int width, int height) {
      super(width, height);
    }
  }

  public AbsListView(Context context) {
    super(context);
  }

  public AbsListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
