// Stand-in for the host's slide-out button holder of a list row.
package com.tencent.mobileqq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class ShaderAnimLayout extends RelativeLayout {
  public ShaderAnimLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void show() {
    setVisibility(View.VISIBLE);
  }

  public void hide() {
    setVisibility(View.GONE);
  }

  /** Closes at once, without the slide. */
  public void collapse() {
    setVisibility(View.GONE);
  }
}
