// Stand-in for the host's "no file" placeholder view.
package com.tencent.mobileqq.filemanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class NoFileRelativeLayout extends RelativeLayout {
  public NoFileRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
