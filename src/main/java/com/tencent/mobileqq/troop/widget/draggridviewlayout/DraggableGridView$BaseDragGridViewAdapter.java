package com.tencent.mobileqq.troop.widget.draggridviewlayout;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import unnamed.GridPage;

/**
 * host is set by DraggableGridView.setAdapter. Calling notifyDataChanged before that finds no
 * host.
 */
public abstract class DraggableGridView$BaseDragGridViewAdapter
{
  DraggableGridView host;
  
  public abstract int getCount();
  
  public abstract Object getItem(int paramInt);
  
  public abstract View getPlaceholderView(GridView paramGridView, int paramInt);
  
  public abstract View getView(int paramInt1, int paramInt2, View paramView, ViewGroup paramViewGroup);
  
  public void notifyDataChanged()
  {
    DraggableGridView.refreshGroups(this.host);
  }
  
  /**
   * Moves the item at (page, slot) paramInt1, paramInt2 to (page, slot) paramInt3, paramInt4 in the
   * data; the grid calls it when a drag step's slide has ended.
   */
  public abstract void onItemMoved(int paramInt1, int paramInt2, int paramInt3, int paramInt4);
  
  public void onItemClick(View paramView, int paramInt) {}
  
  /**
   * Only shows the floating copy. No drag starts and no item moves until beginDragAt or startDrag.
   */
  public void onItemLongPress(View paramView, int paramInt)
  {
    View localView = (View)paramView.getParent();
    paramView.setPressed(true);
    this.host.createDragImage(localView, paramView);
  }
  
  public void onItemRelease(View paramView, int paramInt)
  {
    paramView.setPressed(false);
    this.host.removeDragImage();
  }
  
  public abstract void removeItem(int paramInt);
  
  // The last item is removed directly; any other item is hidden and the following items slide into its place.
  public void beginDragAt(int paramInt)
  {
    int j = paramInt % (this.host.groupColumns * this.host.groupRows);
    int i = paramInt / (this.host.groupColumns * this.host.groupRows);
    GridView localGridView = ((GridPage)DraggableGridView.getGroups(this.host).get(0)).gridView;
    View localView = ((GridPage)DraggableGridView.getGroups(this.host).get(0)).view;
    this.host.itemWidth = localGridView.getWidth();
    this.host.itemHeight = localGridView.getHeight();
    DraggableGridView localDraggableGridView = this.host;
    int k = localGridView.getHeight();
    localDraggableGridView.groupHeight = (localView.getHeight() + k);
    this.host.currentPosition.set(j, i);
    // m and n locate the last item. With 10 items at 8 per page, that is slot 1 of page 1, and
    // starting at index 3 slides items 4 to 9 back one cell.
    int m = (getCount() - 1) / (this.host.groupColumns * this.host.groupRows);
    int n = (getCount() - 1) % (this.host.groupColumns * this.host.groupRows);
    Point localPoint = new Point(n, m);
    if (localPoint.equals(this.host.currentPosition))
    {
      // The last item needs no slide, so it is removed and the pages are trimmed at once.
      DraggableGridView.getAdapter(this.host).removeItem(paramInt);
      this.host.trimGroups();
      return;
    }
    ((GridPage)DraggableGridView.getGroups(this.host).get(i)).gridView.getChildAt(j).setVisibility(4);
    DraggableGridView.moveItems(this.host, localPoint, true);
  }
}
