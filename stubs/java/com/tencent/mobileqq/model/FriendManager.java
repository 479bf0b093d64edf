// Stand-in for the host's friend manager: the account's friends (from the server) and the cache of
// open-group cards that the group handler fills.
package com.tencent.mobileqq.model;

import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.data.OpenTroopInfo;

import java.util.HashMap;
import java.util.Map;

import standin.server.TroopServer;

public class FriendManager {
  private final QQAppInterface app;
  private final Map<String, OpenTroopInfo> openTroops = new HashMap<String, OpenTroopInfo>();

  public FriendManager(QQAppInterface app) {
    this.app = app;
  }

  public synchronized OpenTroopInfo getOpenTroopInfo(String troopUin) {
    return openTroops.get(troopUin);
  }

  public synchronized OpenTroopInfo findOpenTroopInfo(String troopUin) {
    return openTroops.get(troopUin);
  }

  public synchronized void saveOpenTroopInfo(OpenTroopInfo info) {
    openTroops.put(info.troopUin, info);
  }

  public boolean isFriend(String uin) {
    try {
      return TroopServer.get().remark(Long.parseLong(app.getAccount()), Long.parseLong(uin)) != null;
    } catch (NumberFormatException e) {
      return false;
    }
  }

  /** The remark the account gave this friend, or null. */
  public String getFriendRemark(String uin) {
    try {
      String remark = TroopServer.get().remark(Long.parseLong(app.getAccount()), Long.parseLong(uin));
      return remark == null || remark.length() == 0 ? null : remark;
    } catch (NumberFormatException e) {
      return null;
    }
  }
}
