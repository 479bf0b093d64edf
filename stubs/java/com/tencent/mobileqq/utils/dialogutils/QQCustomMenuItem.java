// Stand-in for one item of the host's bubble context menu.
package com.tencent.mobileqq.utils.dialogutils;

public class QQCustomMenuItem {
  private String title;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
