// Stand-in for the host's join flow for an open group found nearby: files the account's application
// with the server replacement and tells the result in a toast.
package com.tencent.mobileqq.troop.data;

import android.app.Activity;
import android.content.Context;

import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.widget.QQToast;

import NearbyGroup.GroupInfo;
import standin.server.Group;
import standin.server.TroopServer;

public class NearbyOpenTroop {
  private final String troopName;
  private final Context context;
  private final QQAppInterface app;
  private final Activity activity;

  public NearbyOpenTroop(String troopUin, String troopName, Context context, QQAppInterface app, Activity activity) {
    this.troopName = troopName;
    this.context = context;
    this.app = app;
    this.activity = activity;
  }

  /** source: where the application comes from (3: an open group's card). */
  public void applyJoin(GroupInfo info, int source) {
    Group g = TroopServer.get().groupByUin(info.lCode);
    long account = Long.parseLong(app.getAccount());
    String message;
    int type;
    if (g == null || !g.open) {
      message = "该群不存在";
      type = QQToast.TYPE_FAIL;
    } else if (g.member(account) != null) {
      message = "你已经是" + troopName + "的成员";
      type = QQToast.TYPE_FAIL;
    } else {
      if (!g.applicants.contains(account)) {
        g.applicants.add(account);
      }
      message = "已向" + troopName + "发送加群申请";
      type = QQToast.TYPE_SUCCESS;
    }
    QQToast.makeText(activity != null ? activity : context, type, message, 0).show();
  }
}
