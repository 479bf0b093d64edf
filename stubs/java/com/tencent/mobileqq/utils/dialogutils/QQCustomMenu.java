// Stand-in for the host's bubble context menu items.
package com.tencent.mobileqq.utils.dialogutils;

import java.util.ArrayList;
import java.util.List;

public class QQCustomMenu {
  private final List<QQCustomMenuItem> items = new ArrayList<QQCustomMenuItem>();

  public void addItem(QQCustomMenuItem item) {
    items.add(item);
  }

  public int size() {
    return items.size();
  }

  public QQCustomMenuItem getItem(int index) {
    return items.get(index);
  }
}
