// Stand-in for the host's switch widget.
package com.tencent.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Switch extends android.widget.Switch {
  public Switch(Context context) {
    super(context);
  }

  public Switch(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
