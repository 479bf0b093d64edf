// Stand-in for the host's group member API client, the plug-in's link to the host's group services.
package com.tencent.biz.troop;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.activity.TroopMemberListActivity;
import com.tencent.mobileqq.app.BizTroopObserver;
import com.tencent.mobileqq.app.TroopObserver;
import com.tencent.mobileqq.data.QQEntityManagerFactory;
import com.tencent.mobileqq.data.TroopInfo;
import com.tencent.mobileqq.persistence.EntityManager;
import com.tencent.qphone.base.util.QLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.Group;
import standin.server.Member;
import standin.server.TroopServer;

/**
 * Requests are answered from the server replacement on the main looper and reported to the registered
 * TroopObserver / BizTroopObserver; what changes is also written to the host's stored groups.
 */
public class TroopMemberApiClient {
  public static final String TAG = "TroopMemberApiClient";
  public static final int CHANGED_GROUP_OPTION = 1;
  public static final int CHANGED_MEMBERS = 2;
  public static final int CHANGED_FLAGS = 4;
  public static final int CHANGED_OTHER = 8;
  public static final long FLAGEXT_ANONYMOUS_CHAT = 0x40000000L;
  public static final long FLAGEXT3_KNOCK_OFF = 0x2000L;
  private static TroopMemberApiClient instance;
  private final List<TroopObserver> troopObservers = new CopyOnWriteArrayList<TroopObserver>();
  private final List<BizTroopObserver> bizTroopObservers = new CopyOnWriteArrayList<BizTroopObserver>();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private int connections;

  public static synchronized TroopMemberApiClient getInstance() {
    if (instance == null) {
      instance = new TroopMemberApiClient();
    }
    return instance;
  }

  public synchronized void connect() {
    connections++;
  }

  public synchronized void disconnect() {
    if (connections > 0) {
      connections--;
    }
  }

  public synchronized boolean isConnected() {
    return connections > 0;
  }

  public void addTroopObserver(TroopObserver observer) {
    if (observer != null && !troopObservers.contains(observer)) {
      troopObservers.add(observer);
    }
  }

  public void removeTroopObserver(TroopObserver observer) {
    troopObservers.remove(observer);
  }

  public void addBizTroopObserver(BizTroopObserver observer) {
    if (observer != null && !bizTroopObservers.contains(observer)) {
      bizTroopObservers.add(observer);
    }
  }

  public void removeBizTroopObserver(BizTroopObserver observer) {
    bizTroopObservers.remove(observer);
  }

  /** Admins without the owner; the time of the answer is kept for the plug-in's 5-minute cache. */
  public void requestTroopAdminList(final String troopUin, final String troopCode) {
    answer(new Runnable() {
      public void run() {
        Group group = TroopServer.get().group(troopCode);
        List<TroopMemberListActivity.TroopAdmin> admins = null;
        if (group != null) {
          admins = new ArrayList<TroopMemberListActivity.TroopAdmin>();
          for (Member m : group.members) {
            if (m.admin && m.uin != group.owner) {
              TroopMemberListActivity.TroopAdmin admin = new TroopMemberListActivity.TroopAdmin();
              admin.uin = String.valueOf(m.uin);
              admins.add(admin);
            }
          }
          store(group);
          BaseApplicationImpl app = BaseApplicationImpl.getApplication();
          app.getSharedPreferences("last_update_time" + account(), Context.MODE_MULTI_PROCESS).edit()
              .putLong("key_last_update_time" + troopUin, System.currentTimeMillis()).apply();
        }
        notifyTroop(TroopObserver.TYPE_TROOP_ADMIN_LIST, group != null, new Object[] {troopUin, admins});
      }
    });
  }

  public void requestTroopManageInfo(final String troopUin) {
    answer(new Runnable() {
      public void run() {
        Group group = TroopServer.get().group(troopUin);
        notifyTroop(TroopObserver.TYPE_TROOP_MANAGE_INFO, group != null,
            new Object[] {troopUin, group == null ? 0 : group.maxAdminNum});
      }
    });
  }

  public void updateTroopInfo(final String troopUin) {
    answer(new Runnable() {
      public void run() {
        Group group = TroopServer.get().group(troopUin);
        int changes = group == null ? 0 : store(group);
        notifyTroop(TroopObserver.TYPE_TROOP_INFO_UPDATE, group != null, new Object[] {troopUin, changes});
      }
    });
  }

  /** Refreshes the stored group unless the server's record has the given time stamp. */
  public void requestGroupInfo(final String troopUin, byte from, final long timeStamp, int statOption) {
    if (QLog.isColorLevel()) {
      QLog.d(TAG, 2, "requestGroupInfo " + troopUin + " from=" + from + " statOption=" + statOption);
    }
    answer(new Runnable() {
      public void run() {
        Group group = TroopServer.get().group(troopUin);
        int changes = group == null || group.timestamp == timeStamp ? 0 : store(group);
        notifyTroop(TroopObserver.TYPE_TROOP_INFO_UPDATE, group != null, new Object[] {troopUin, changes});
      }
    });
  }

  public void setAnonymousChat(final String troopUin, final boolean allow) {
    answer(new Runnable() {
      public void run() {
        Group group = TroopServer.get().group(troopUin);
        boolean ok = group != null && isManager(group);
        if (ok) {
          group.flagExt = allow ? group.flagExt | FLAGEXT_ANONYMOUS_CHAT : group.flagExt & ~FLAGEXT_ANONYMOUS_CHAT;
          store(group);
        }
        notifyBizTroop(BizTroopObserver.TYPE_SET_ANONYMOUS_CHAT, ok, new Object[] {troopUin, allow});
      }
    });
  }

  public void setKnockEnabled(final String troopUin, final boolean enabled) {
    answer(new Runnable() {
      public void run() {
        Group group = TroopServer.get().group(troopUin);
        boolean ok = group != null && isManager(group);
        if (ok) {
          group.flagExt3 = enabled ? group.flagExt3 & ~FLAGEXT3_KNOCK_OFF : group.flagExt3 | FLAGEXT3_KNOCK_OFF;
          store(group);
        }
        notifyBizTroop(BizTroopObserver.TYPE_SET_KNOCK, ok, new Object[] {troopUin, enabled});
      }
    });
  }

  public void registerObserver(TroopObserver observer) {
    addTroopObserver(observer);
  }

  public void unregisterObserver(TroopObserver observer) {
    removeTroopObserver(observer);
  }

  /** Refreshes the stored group from the server; the fields wanted are the host's concern. */
  public void requestTroopInfo(String troopUin, int fields) {
    updateTroopInfo(troopUin);
  }

  public void refreshTroopInfo(String troopUin) {
    updateTroopInfo(troopUin);
  }

  /** Sets the group's join option on the server; the other values are kept as the server has them. */
  public void modifyTroopInfo(final long troopCode, final short groupOption, long groupClassExt, String troopName,
      String troopFace, String troopMemo, String richFingerMemo, int flags) {
    answer(new Runnable() {
      public void run() {
        Group group = TroopServer.get().group(troopCode);
        boolean ok = group != null && isManager(group);
        if (ok) {
          group.groupOption = groupOption;
          store(group);
        }
        notifyTroop(TroopObserver.TYPE_MODIFY_TROOP_INFO, ok, new Object[] {String.valueOf(troopCode)});
      }
    });
  }

  private void answer(Runnable reply) {
    if (!isConnected()) {
      QLog.e(TAG, 1, "request dropped: the client is not connected");
      return;
    }
    mainHandler.post(reply);
  }

  private void notifyTroop(int type, boolean ok, Object data) {
    for (TroopObserver observer : troopObservers) {
      observer.onUpdate(type, ok, data);
    }
  }

  private void notifyBizTroop(int type, boolean ok, Object data) {
    for (BizTroopObserver observer : bizTroopObservers) {
      observer.onUpdate(type, ok, data);
    }
  }

  private static String account() {
    return BaseApplicationImpl.getApplication().getRuntime().getAccount();
  }

  private static boolean isManager(Group group) {
    Member me = group.member(Long.parseLong(account()));
    return me != null && (me.uin == group.owner || me.admin);
  }

  /** Writes the server's record into the host's store and returns the CHANGED_* bits. */
  private static int store(Group group) {
    TroopInfo info = BaseApplicationImpl.toTroopInfo(group);
    EntityManager em = new QQEntityManagerFactory(account()).createEntityManager();
    TroopInfo old = BaseApplicationImpl.storeTroopInfo(em, info);
    int changes;
    if (old == null) {
      changes = CHANGED_GROUP_OPTION | CHANGED_MEMBERS | CHANGED_FLAGS | CHANGED_OTHER;
    } else {
      changes = 0;
      if (old.cGroupOption != info.cGroupOption || old.onlyTroopMemberInviteOption != info.onlyTroopMemberInviteOption) {
        changes |= CHANGED_GROUP_OPTION;
      }
      if (old.wMemberNum != info.wMemberNum || !String.valueOf(old.Administrator).equals(info.Administrator)) {
        changes |= CHANGED_MEMBERS;
      }
      if (old.troopPrivilegeFlag != info.troopPrivilegeFlag || old.dwAppPrivilegeFlag != info.dwAppPrivilegeFlag
          || old.dwGroupFlagExt != info.dwGroupFlagExt || old.dwGroupFlagExt3 != info.dwGroupFlagExt3) {
        changes |= CHANGED_FLAGS;
      }
      if (old.dwTimeStamp != info.dwTimeStamp || !String.valueOf(old.troopname).equals(info.troopname)) {
        changes |= CHANGED_OTHER;
      }
    }
    em.close();
    return changes;
  }
}
