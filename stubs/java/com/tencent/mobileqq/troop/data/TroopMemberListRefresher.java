// Stand-in for the host's group member list loader: fetches the members' names from the server
// replacement and tells the screen's handler (message 1) when they are in.
package com.tencent.mobileqq.troop.data;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mobileqq.app.QQAppInterface;

import java.util.HashMap;
import java.util.Map;

import standin.server.Group;
import standin.server.Member;
import standin.server.TroopServer;

public class TroopMemberListRefresher {
  public static final int MSG_MEMBERS_LOADED = 1;
  private static final Map<Long, Map<Long, String>> names = new HashMap<Long, Map<Long, String>>();
  private final Activity activity;
  private final String troopUin;
  private final Handler handler;
  private boolean registered;

  public TroopMemberListRefresher(QQAppInterface app, Activity activity, String troopUin, Handler handler) {
    this.activity = activity;
    this.troopUin = troopUin;
    this.handler = handler;
  }

  /** The member's group card, else nick, else the uin itself; the host reads its member store the first time. */
  public static synchronized String getMemberName(long troopUin, long uin) {
    Map<Long, String> troop = names.get(troopUin);
    if (troop == null) {
      troop = readMembers(troopUin);
    }
    String name = troop == null ? null : troop.get(uin);
    return name != null ? name : String.valueOf(uin);
  }

  private static synchronized Map<Long, String> readMembers(long code) {
    Group group = TroopServer.get().group(code);
    if (group == null) {
      return null;
    }
    Map<Long, String> map = new HashMap<Long, String>();
    for (Member m : group.members) {
      map.put(m.uin, TextUtils.isEmpty(m.card) ? TroopServer.get().nick(m.uin) : m.card);
    }
    names.put(code, map);
    return map;
  }

  public void register() {
    registered = true;
  }

  public void unregister() {
    registered = false;
  }

  public void refresh() {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      public void run() {
        long code;
        try {
          code = Long.parseLong(troopUin);
        } catch (NumberFormatException e) {
          return;
        }
        if (readMembers(code) != null && registered && !activity.isFinishing()) {
          handler.sendEmptyMessage(MSG_MEMBERS_LOADED);
        }
      }
    });
  }
}
