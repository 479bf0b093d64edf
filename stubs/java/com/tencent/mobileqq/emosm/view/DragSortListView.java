// Stand-in for the host's drag-to-sort list: its drop callback (a row dragged from one place to another).
package com.tencent.mobileqq.emosm.view;

public class DragSortListView {
  public interface DropListener {
    void moveItem(int from, int to);
  }
}
