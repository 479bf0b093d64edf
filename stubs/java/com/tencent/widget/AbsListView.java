// Stand-in for the base of the host's own list views, with its layout params and the host's scroll
// and item click listeners.
package com.tencent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AbsListView extends android.widget.ListView {
  public static class LayoutParams extends android.widget.AbsListView.LayoutParams {
    public LayoutParams(int width, int height) {
      super(width, height);
    }
  }

  public interface OnScrollListener {
    void onScrollStateChanged(AbsListView view, int scrollState);

    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
  }

  public AbsListView(Context context) {
    super(context);
  }

  public AbsListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AbsListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setOnScrollListener(final OnScrollListener listener) {
    super.setOnScrollListener(listener == null ? null : new android.widget.AbsListView.OnScrollListener() {
      public void onScrollStateChanged(android.widget.AbsListView view, int scrollState) {
        listener.onScrollStateChanged(AbsListView.this, scrollState);
      }

      public void onScroll(android.widget.AbsListView view, int first, int count, int total) {
        listener.onScroll(AbsListView.this, first, count, total);
      }
    });
  }

  public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
    setOnItemClickListener(listener == null ? null : new android.widget.AdapterView.OnItemClickListener() {
      public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        // the host's lists are not its AdapterView type here; the screens' listeners do not read it
        listener.onItemClick(null, view, position, id);
      }
    });
  }
}
