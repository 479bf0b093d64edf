// Stand-in for the host's keyboard-aware LinearLayout: asks its listener whether content wraps when its size changes.
package com.tencent.mobileqq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class InputMethodLinearLayout extends LinearLayout {
  public interface onSizeChangeListenner {
    boolean IIsWrapContent();
  }

  private onSizeChangeListenner listener;

  public InputMethodLinearLayout(Context context) {
    super(context);
  }

  public InputMethodLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setOnSizeChangedListenner(onSizeChangeListenner listener) {
    this.listener = listener;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    ViewGroup.LayoutParams params = getLayoutParams();
    if (listener != null && params != null && h != oldh) {
      int wanted = listener.IIsWrapContent() ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
      if (params.height != wanted) {
        params.height = wanted;
        setLayoutParams(params);
      }
    }
  }
}
