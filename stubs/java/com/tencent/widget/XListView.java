// Stand-in for the host's extended list view.
package com.tencent.widget;

import android.content.Context;
import android.util.AttributeSet;

public class XListView extends ListView {
  public XListView(Context context) {
    super(context);
  }

  public XListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
