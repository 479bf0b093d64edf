/*
 * Shows the limit tip in the header of the activity reached through the callback, makes the
 * activity handle clicks on two header views, and reports that the tip was shown.
 */
package com.tencent.mobileqq.troop.activity;

import android.view.View;

import unnamed.BrowserAdminCallback;
import unnamed.ReportController;

public class TroopFileBroswerActivity$24$1
  implements Runnable
{
  final BrowserAdminCallback adminCallback;

  public TroopFileBroswerActivity$24$1(BrowserAdminCallback adminCallback)
  {
    this.adminCallback = adminCallback;
  }

  @Override
  public void run()
  {
    // Stops when the activity is finishing or its list or header view is null, so findViewById is
    // never called on a null header.
    if ((this.adminCallback.activity.getActivity().isFinishing()) || (this.adminCallback.activity.fileListView == null) || (this.adminCallback.activity.headerView == null)) {
      return;
    }
    // The tip view is kept in the activity's limitTipView field, and that field is what gets made
    // visible below.
    this.adminCallback.activity.limitTipView = this.adminCallback.activity.headerView.findViewById(2131432712);
    this.adminCallback.activity.headerView.findViewById(2131432714).setOnClickListener(this.adminCallback.activity);
    this.adminCallback.activity.headerView.findViewById(2131432713).setOnClickListener(this.adminCallback.activity);
    this.adminCallback.activity.limitTipView.setVisibility(View.VISIBLE);
    // The report runs only after the tip is visible and carries the troop's uin string.
    ReportController.reportEvent(this.adminCallback.activity.app, "dc00899", "Grp_files", "", "multi", "show_limit", 0, 0, this.adminCallback.activity.troopUinString, "2", "", "");
  }
}
