// Stand-in for the host's gallery: shows the selected item of its adapter over its whole area; a
// tap is an item click.
package com.tencent.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SpinnerAdapter;

public class Gallery extends AdapterView<SpinnerAdapter> {
  private SpinnerAdapter adapter;
  private int selection;
  private OnItemClickListener itemClickListener;
  private OnItemSelectedListener itemSelectedListener;
  private final DataSetObserver observer = new DataSetObserver() {
    @Override
    public void onChanged() {
      refresh();
    }
  };

  public Gallery(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public SpinnerAdapter getAdapter() {
    return adapter;
  }

  @Override
  public void setAdapter(SpinnerAdapter newAdapter) {
    if (adapter != null) {
      adapter.unregisterDataSetObserver(observer);
    }
    adapter = newAdapter;
    if (adapter != null) {
      adapter.registerDataSetObserver(observer);
    }
    selection = 0;
    refresh();
  }

  @Override
  public View getSelectedView() {
    return getChildCount() > 0 ? getChildAt(0) : null;
  }

  @Override
  public void setSelection(int position) {
    selection = position;
    refresh();
    if (itemSelectedListener != null) {
      if (getSelectedView() != null) {
        itemSelectedListener.onItemSelected(this, getSelectedView(), position, adapter.getItemId(position));
      } else {
        itemSelectedListener.onNothingSelected(this);
      }
    }
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    itemClickListener = listener;
  }

  public void setOnItemSelectedListener(OnItemSelectedListener listener) {
    itemSelectedListener = listener;
  }

  /**
   * Only the selected item is ever a child, stretched over the whole gallery, unlike Android's
   * Gallery, which lays items out side by side in a strip that scrolls and flings between them.
   */
  private void refresh() {
    View old = getSelectedView();
    removeAllViewsInLayout();
    if (adapter != null && selection < adapter.getCount()) {
      View child = adapter.getView(selection, old, this);
      addViewInLayout(child, 0, generateDefaultLayoutParams(), true);
    }
    requestLayout();
    invalidate();
  }

  @Override
  protected LayoutParams generateDefaultLayoutParams() {
    return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    View child = getSelectedView();
    if (child != null) {
      child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    View child = getSelectedView();
    if (child != null) {
      child.layout(0, 0, right - left, bottom - top);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP && itemClickListener != null && getSelectedView() != null) {
      itemClickListener.onItemClick(this, getSelectedView(), selection, adapter.getItemId(selection));
    }
    return true;
  }
}
