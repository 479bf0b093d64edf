// Stand-in for the host's group app manager (manager 108): the group whose apps a screen shows, set
// by the host before it opens the screen, that group's app list and the new order sent to the server.
package com.tencent.mobileqq.troop.utils;

import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.app.TroopObserver;
import com.tencent.mobileqq.troop.data.TroopAIOAppInfo;

import java.util.ArrayList;
import java.util.List;

import standin.server.App;
import standin.server.Group;
import standin.server.TroopServer;

public class TroopAppMgr {
  private final QQAppInterface app;
  private String currentTroopUin;

  public TroopAppMgr(QQAppInterface app) {
    this.app = app;
  }

  public String getCurrentTroopUin() {
    return currentTroopUin;
  }

  public void setCurrentTroopUin(String troopUin) {
    currentTroopUin = troopUin;
  }

  /** The group's apps in the server's order; an unknown group has none. */
  public List<TroopAIOAppInfo> getTroopAppList(String troopUin) {
    List<TroopAIOAppInfo> list = new ArrayList<TroopAIOAppInfo>();
    Group group = TroopServer.get().group(troopUin);
    if (group == null) {
      return list;
    }
    synchronized (TroopServer.get()) {
      for (App a : group.apps) {
        TroopAIOAppInfo info = new TroopAIOAppInfo();
        info.appid = a.appid;
        info.name = a.name;
        info.iconUrl = a.iconUrl;
        info.minVersion = a.minVersion;
        info.canRemove = a.canRemove;
        list.add(info);
      }
    }
    return list;
  }

  /**
   * Sends the current group's apps in their new order (apps left out are removed); the answer
   * reaches TroopObserver.onSortedTroopAppList on the main looper.
   */
  public void sortTroopAppList(ArrayList<Integer> appids) {
    Group group = TroopServer.get().group(currentTroopUin);
    boolean ok = group != null && TroopServer.get().sortApps(group.code, appids);
    app.notifyObservers(TroopObserver.class, TroopObserver.TYPE_SORT_TROOP_APP_LIST, ok, new Object[] {ok});
  }
}
