// Stand-in for the host application: creates the plug-in runtime named in the manifest once per
// process (and, for screens that run in the host's own process, the host runtime that such a screen's
// manifest entry names) and logs an account in, storing that account's groups from the server in
// the entity store and the host configuration's switches in its preferences; its face service
// answers the plug-in's face requests.
package com.tencent.common.app;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;

import com.tencent.mobileqq.app.QQHeadBroadcastReceiver;
import com.tencent.mobileqq.data.QQEntityManagerFactory;
import com.tencent.mobileqq.data.TroopInfo;
import com.tencent.mobileqq.persistence.EntityManager;
import com.tencent.mobileqq.pluginsdk.PluginRuntime;
import com.tencent.qphone.base.util.BaseApplication;

import java.util.HashMap;
import java.util.Map;

import mqq.app.AppRuntime;

import standin.server.Group;
import standin.server.TroopServer;

public class BaseApplicationImpl extends BaseApplication {
  public static final String RUNTIME_META = "plugin_runtime";
  private PluginRuntime runtime;
  private final Map<String, AppRuntime> hostRuntimes = new HashMap<String, AppRuntime>();
  private String account;

  @Override
  public void onCreate() {
    super.onCreate();
    registerReceiver(new QQHeadBroadcastReceiver(), new IntentFilter(QQHeadBroadcastReceiver.ACTION_REQ),
        QQHeadBroadcastReceiver.PERMISSION, null);
  }

  /** A broadcast leaves the process as a parcel: later changes to the sender's extras do not reach receivers. */
  @Override
  public void sendBroadcast(Intent intent, String receiverPermission) {
    Parcel parcel = Parcel.obtain();
    try {
      intent.writeToParcel(parcel, 0);
      parcel.setDataPosition(0);
      super.sendBroadcast(Intent.CREATOR.createFromParcel(parcel), receiverPermission);
    } finally {
      parcel.recycle();
    }
  }

  public static BaseApplicationImpl getApplication() {
    return (BaseApplicationImpl) context;
  }

  public String getCurrentProcessName() {
    return getApplicationInfo().processName;
  }

  public synchronized PluginRuntime getRuntime() {
    if (runtime == null) {
      try {
        ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        String name = info.metaData.getString(RUNTIME_META);
        runtime = (PluginRuntime) Class.forName(name).getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
        throw new IllegalStateException("cannot create the plug-in runtime", e);
      }
      runtime.onCreate(null);
      if (account != null) {
        runtime.setAccount(account);
      }
    }
    return runtime;
  }

  /** The runtime of the given class, created once, carrying the logged-in account. */
  public synchronized AppRuntime getRuntime(String className) {
    if (runtime != null && runtime.getClass().getName().equals(className)) {
      return runtime;
    }
    AppRuntime rt = hostRuntimes.get(className);
    if (rt == null) {
      try {
        rt = (AppRuntime) Class.forName(className).getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("cannot create the runtime " + className, e);
      }
      if (rt instanceof PluginRuntime) {
        ((PluginRuntime) rt).onCreate(null);
      }
      rt.setAccount(account);
      hostRuntimes.put(className, rt);
    }
    return rt;
  }

  public String login() {
    String account = String.valueOf(TroopServer.get().account);
    login(account);
    return account;
  }

  public void login(String account) {
    synchronized (this) {
      this.account = account;
      for (AppRuntime host : hostRuntimes.values()) {
        host.setAccount(account);
      }
    }
    PluginRuntime rt = getRuntime();
    rt.setAccount(account);
    SharedPreferences.Editor settings = rt.getPreferences().edit();
    for (Map.Entry<String, Boolean> e : TroopServer.get().hostSwitches.entrySet()) {
      settings.putBoolean(e.getKey(), e.getValue());
    }
    settings.apply();
    QQEntityManagerFactory factory = new QQEntityManagerFactory(account);
    EntityManager em = factory.createEntityManager();
    for (Group group : TroopServer.get().groupsOf(Long.parseLong(account))) {
      storeTroopInfo(em, toTroopInfo(group));
    }
    em.close();
  }

  /** Writes the group's record into the store, keeping the stored row's status; returns the row it replaced, or null. */
  public static TroopInfo storeTroopInfo(EntityManager em, TroopInfo info) {
    TroopInfo old = (TroopInfo) em.find(TroopInfo.class, info.troopuin);
    if (old == null) {
      em.persist(info);
    } else {
      info.setStatus(old.getStatus());
      em.update(info);
    }
    return old;
  }

  public static TroopInfo toTroopInfo(Group group) {
    TroopInfo info = new TroopInfo();
    info.uin = String.valueOf(group.code);
    info.troopuin = info.uin;
    info.troopcode = String.valueOf(group.code);
    info.troopname = group.name;
    info.troopowneruin = String.valueOf(group.owner);
    info.Administrator = group.adminList();
    info.cGroupOption = group.groupOption;
    info.onlyTroopMemberInviteOption = group.inviteOption;
    info.troopPrivilegeFlag = group.privilegeFlag;
    info.dwAppPrivilegeFlag = group.appPrivilegeFlag;
    info.dwGroupFlagExt = group.flagExt;
    info.dwGroupFlagExt3 = group.flagExt3;
    info.dwTimeStamp = group.timestamp;
    info.troopTypeExt = group.typeExt;
    info.mTroopNeedPayNumber = group.payNumber;
    info.wMemberNum = group.members.size();
    info.wMemberMax = group.memberMax;
    info.isNewTroop = group.newTroop;
    info.hasSetNewTroopHead = group.hasHead;
    info.hasSetNewTroopName = group.hasName;
    info.mCanSearchByKeywords = group.searchOption == 0;
    info.mCanSearchByTroopUin = group.searchOption != 2;
    info.joinTroopQuestion = group.question;
    info.joinTroopAnswer = group.answer;
    return info;
  }
}
