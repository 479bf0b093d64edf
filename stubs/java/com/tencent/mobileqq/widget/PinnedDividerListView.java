// Stand-in for the host's sectioned list view: tells a listener when it has laid out its rows.
package com.tencent.mobileqq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.widget.XListView;

public class PinnedDividerListView extends XListView {
  public interface OnLayoutListener {
    void onLayout(View view, int left, int top, int right, int bottom);
  }

  private OnLayoutListener onLayoutListener;

  public PinnedDividerListView(Context context) {
    super(context);
  }

  public PinnedDividerListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setOnLayoutListener(OnLayoutListener listener) {
    onLayoutListener = listener;
  }

  public int getHeaderCount() {
    return getHeaderViewsCount();
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (onLayoutListener != null) {
      onLayoutListener.onLayout(this, left, top, right, bottom);
    }
  }
}
