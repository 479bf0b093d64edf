package com.tencent.mobileqq.troop.activity;

import android.view.View;

class TroopFileUploadActivity$1$1
  implements Runnable
{
  final TroopFileUploadActivity$1 parent;
  final int[] count;

  TroopFileUploadActivity$1$1(TroopFileUploadActivity$1 parent, int[] count)
  {
    this.parent = parent;
    this.count = count;
  }

  /**
   * count is a one-element array so the creator can hand it in; only index 0 is read.
   */
  public void run()
  {
    // The view is shown only while the count is zero
    this.parent.this$0.findViewById(2131432889).setVisibility(this.count[0] != 0 ? View.GONE : View.VISIBLE);
  }
}
