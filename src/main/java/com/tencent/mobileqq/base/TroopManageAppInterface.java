/*
 * Plugin runtime for the troop manager process. It owns the observer list that handlers notify,
 * lazily builds the remote handler, the entity manager factory and the troop manager handler, and
 * reads and writes TroopInfo rows. It also listens for process-exit broadcasts. A broadcast whose
 * verify token matches a hash of the current or previous minute, and whose process list names this
 * process or is empty, schedules a delayed self-kill through ExitHandler. onCreate must run first,
 * because it creates exitHandler and registers the receiver that onDestroy unregisters.
 */
package com.tencent.mobileqq.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.text.format.Time;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.app.BusinessObserver;
import com.tencent.mobileqq.data.QQEntityManagerFactory;
import com.tencent.mobileqq.data.TroopInfo;
import com.tencent.mobileqq.persistence.EntityManager;
import com.tencent.mobileqq.persistence.EntityManagerFactory;
import com.tencent.mobileqq.pluginsdk.PluginInterface;
import com.tencent.mobileqq.pluginsdk.PluginInterfaceHelper;
import com.tencent.mobileqq.pluginsdk.PluginRuntime;
import com.tencent.mobileqq.util.TroopSystemMsgUtil;
import com.tencent.mobileqq.utils.StringUtil;
import com.tencent.qphone.base.util.MD5;
import com.tencent.qphone.base.util.QLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import mqq.util.WeakReference;

public class TroopManageAppInterface
  extends PluginRuntime
  implements PluginInterfaceHelper.OnPluginInterfaceLoadedListener
{
  private static final int deleteStatus = 1000;
  private static final int exitMsgWhat = 1;
  private static final String exitAction = "com.tencent.process.exit";
  private static final int maxExitDelay = 64000;
  protected static final String logTag = TroopManageAppInterface.class.getSimpleName();
  private TroopManageRemoteHandler remoteHandler;
  private PluginInterface pluginInterface;
  private EntityManagerFactory entityManagerFactory;
  /**
   * Counts scheduled exit checks and is only ever increased, so each later wait is longer.
   */
  private int exitCheckTimes = 0;
  private BroadcastReceiver exitReceiver = new BroadcastReceiver()
  {
    public void onReceive(Context paramAnonymousContext, Intent paramAnonymousIntent)
    {
      if ((paramAnonymousIntent != null) && ("com.tencent.process.exit".equals(paramAnonymousIntent.getAction())))
      {
        ArrayList<String> localArrayList = paramAnonymousIntent.getExtras().getStringArrayList("procNameList");
        String str = paramAnonymousIntent.getExtras().getString("verify");
        // Both checks must pass: the token rejects broadcasts without a matching hash, and the
        // list selects which processes exit.
        if ((TroopManageAppInterface.this.verifyExitToken(str, localArrayList)) && (TroopManageAppInterface.this.isExitTargetProcess(localArrayList)))
        {
          QLog.i(TroopManageAppInterface.logTag, 1, "exiting, action=" + paramAnonymousIntent.getAction());
          TroopManageAppInterface.this.exitProcess(false);
        }
      }
    }
  };
  private Handler exitHandler = null;
  public List<BusinessObserver> observers = new Vector();
  Object lock = new Object();
  volatile TroopManagerHandler troopManagerHandler = null;
  
  public void exitProcess(boolean paramBoolean)
  {
    // Immediate path: drop any pending delayed exit, tear down, then kill.
    if (paramBoolean)
    {
      this.exitHandler.removeMessages(1);
      onDestroy();
      Process.killProcess(Process.myPid());
      return;
    }
    // While a delayed exit is pending, further requests are ignored, so the wait already running
    // is not restarted.
    if (!this.exitHandler.hasMessages(1))
    {
      scheduleExitCheck();
      return;
    }
  }
  
  private void scheduleExitCheck()
  {
    this.exitCheckTimes += 1;
    // The delay grows by one second per check and is capped: the first wait is 1000 ms, the fifth
    // 5000 ms, and from the 64th on 64000 ms.
    long l = this.exitCheckTimes * 1000;
    if (l > 64000L) {
      l = 64000L;
    }
    this.exitHandler.sendEmptyMessageDelayed(1, l);
    QLog.d(logTag, 1, "continue waiting to exit:check times=" + this.exitCheckTimes + "delay millis=" + l);
  }
  
  private boolean isExitTargetProcess(ArrayList<String> paramArrayList)
  {
    // A null or empty list targets every process.
    return (paramArrayList == null) || (paramArrayList.size() == 0) || (paramArrayList.contains(getApplication().getCurrentProcessName()));
  }
  
  // double MD5 over the action, the current time to the minute (or the minute before) and the process list
  private String buildVerifyToken(ArrayList<String> paramArrayList, boolean paramBoolean)
  {
    Time localTime = new Time();
    localTime.setToNow();
    // The previous minute comes from the clock one minute back, so at hh:00 it is the hour before's :59.
    if (paramBoolean) {
      localTime.set(localTime.toMillis(false) - 60000L);
    }
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("com.tencent.process.exit");
    localStringBuilder.append(localTime.year);
    // Time.month counts from zero, hence the +1. Fields are appended as bare numbers with no
    // padding or separators.
    localStringBuilder.append(localTime.month + 1);
    localStringBuilder.append(localTime.monthDay);
    localStringBuilder.append(localTime.hour);
    localStringBuilder.append(localTime.minute);
    localStringBuilder.append(paramArrayList == null ? "null" : paramArrayList.toString());
    return MD5.toMD5(MD5.toMD5(localStringBuilder.toString()) + localStringBuilder.toString());
  }
  
  private boolean verifyExitToken(String paramString, ArrayList<String> paramArrayList)
  {
    // Null or empty tokens are rejected. Trying the previous minute as well lets a token built at
    // mm:59 still match when it arrives in the next minute; a token from any earlier minute fails.
    if ((paramString != null) && (paramString.length() != 0))
    {
      if (paramString.equals(buildVerifyToken(paramArrayList, false))) {
        return true;
      }
      return paramString.equals(buildVerifyToken(paramArrayList, true));
    }
    return false;
  }
  
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // The exit handler is created before the receiver is registered, since a received broadcast
    // can reach exitProcess, which needs it.
    this.exitHandler = new ExitHandler(Looper.getMainLooper(), this);
    // Loads with this as the listener; the result arrives in onPluginInterfaceLoaded.
    PluginInterfaceHelper.getPluginInterface(BaseApplicationImpl.getApplication(), this);
    IntentFilter localIntentFilter = new IntentFilter();
    localIntentFilter.addAction("com.tencent.process.exit");
    // Only senders holding the given permission can deliver the exit broadcast to this receiver.
    BaseApplicationImpl.getApplication().registerReceiver(this.exitReceiver, localIntentFilter, "com.qidianpre.permission", null);
  }
  
  public void onDestroy()
  {
    super.onDestroy();
    try
    {
      // An exception here, such as for a receiver that is not registered, is caught and printed,
      // and the remote handler release below is then not reached.
      BaseApplicationImpl.getApplication().unregisterReceiver(this.exitReceiver);
      if (this.remoteHandler != null) {
        this.remoteHandler.release();
      }
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  public void onPluginInterfaceLoaded(PluginInterface paramPluginInterface)
  {
    this.pluginInterface = paramPluginInterface;
    // Only a remote handler that already exists is updated here.
    if (this.remoteHandler != null) {
      this.remoteHandler.setPluginInterface(paramPluginInterface);
    }
  }
  
  public PluginInterface getPluginInterface()
  {
    return this.pluginInterface;
  }
  
  public synchronized TroopManageRemoteHandler getRemoteHandler()
  {
    // Created once and cached. It uses the same instance monitor as getEntityManagerFactory.
    if (this.remoteHandler == null) {
      this.remoteHandler = new TroopManageRemoteHandler(BaseApplicationImpl.getApplication(), this);
    }
    return this.remoteHandler;
  }
  
  public EntityManagerFactory getEntityManagerFactory()
  {
    String str = getAccount();
    // Fails before taking the lock when there is no account.
    if (str == null) {
      throw new IllegalStateException("Can not create a entity factory, the account is null.");
    }
    synchronized (this)
    {
      // Built from the account of the first call and then reused for the life of this object.
      // Authentication is checked before the factory is stored.
      if (this.entityManagerFactory == null)
      {
        QQEntityManagerFactory localQQEntityManagerFactory = new QQEntityManagerFactory(str);
        localQQEntityManagerFactory.verifyAuthentication();
        this.entityManagerFactory = localQQEntityManagerFactory;
      }
      return this.entityManagerFactory;
    }
  }
  
  public boolean saveOrDeleteTroopInfo(TroopInfo paramTroopInfo)
  {
    if ((paramTroopInfo != null) && (!TextUtils.isEmpty(paramTroopInfo.uin)))
    {
      EntityManager localEntityManager = getEntityManagerFactory().createEntityManager();
      boolean bool = true;
      // Status 1000 takes the persist path and reports true. Any other status reports the result
      // of update.
      if (paramTroopInfo.getStatus() == 1000) {
        localEntityManager.persist(paramTroopInfo);
      } else {
        bool = localEntityManager.update(paramTroopInfo);
      }
      localEntityManager.close();
      return bool;
    }
    return false;
  }
  
  public TroopInfo getTroopInfo2(String paramString)
  {
    TroopInfo localTroopInfo1 = new TroopInfo();
    // With a null or empty id no lookup is made, and a blank TroopInfo is returned with its name
    // set to that id.
    if ((paramString != null) && (!"".equals(paramString)))
    {
      EntityManager localEntityManager = getEntityManagerFactory().createEntityManager();
      TroopInfo localTroopInfo2 = (TroopInfo)localEntityManager.find(TroopInfo.class, paramString);
      localEntityManager.close();
      if (localTroopInfo2 != null)
      {
        localTroopInfo1 = localTroopInfo2;
      }
      else
      {
        // When no row is stored, the name and group flag come from TroopSystemMsgUtil, and the id
        // becomes the name if none is found. For example, id 123 with no name gives troopname 123.
        localTroopInfo1.troopname = TroopSystemMsgUtil.getTroopName(getApp(), paramString);
        localTroopInfo1.dwGroupFlagExt = TroopSystemMsgUtil.getGroupFlagExt(getApp(), paramString);
        if (!isNotEmpty(localTroopInfo1.troopname)) {
          localTroopInfo1.troopname = paramString;
        }
      }
    }
    if (QLog.isColorLevel()) {
      QLog.d(logTag, 2, StringUtil.makeLogString(new Object[] { "getTroopInfo()", paramString, localTroopInfo1.dwGroupFlagExt }));
    }
    // Also covers the stored-row and empty-id cases, so the name is empty only when the id is null
    // or empty.
    if (!isNotEmpty(localTroopInfo1.troopname)) {
      localTroopInfo1.troopname = paramString;
    }
    return localTroopInfo1;
  }
  
  public BaseApplicationImpl getApp()
  {
    return BaseApplicationImpl.getApplication();
  }
  
  private boolean isNotEmpty(String paramString)
  {
    return (paramString != null) && (!"".equals(paramString));
  }
  
  public void addObserver(BusinessObserver paramBusinessObserver)
  {
    // Skips an observer that is already present by equals. This is the same list BaseTroopHandler
    // locks while notifying.
    if (!this.observers.contains(paramBusinessObserver)) {
      this.observers.add(paramBusinessObserver);
    }
  }
  
  public void removeObserver(BusinessObserver paramBusinessObserver)
  {
    this.observers.remove(paramBusinessObserver);
  }
  
  public TroopManagerHandler getTroopManagerHandler()
  {
    // Double-checked creation: the volatile field lets the fast path skip the lock once the
    // handler is set, and the lock ensures one handler per interface.
    if (this.troopManagerHandler != null) {
      return this.troopManagerHandler;
    }
    synchronized (this.lock)
    {
      if (this.troopManagerHandler == null) {
        this.troopManagerHandler = new TroopManagerHandler(this);
      }
      return this.troopManagerHandler;
    }
  }
  
  /**
   * Performs the delayed exit on the main looper, holding the interface only through appRef. If
   * get() returns null, the message is dropped.
   */
  static class ExitHandler
    extends Handler
  {
    private final WeakReference<TroopManageAppInterface> appRef;
    
    public ExitHandler(Looper paramLooper, TroopManageAppInterface paramTroopManageAppInterface)
    {
      super(paramLooper);
      this.appRef = new WeakReference(paramTroopManageAppInterface);
    }
    
    public void handleMessage(Message paramMessage)
    {
      super.handleMessage(paramMessage);
      TroopManageAppInterface localTroopManageAppInterface = this.appRef.get();
      if (localTroopManageAppInterface == null) {
        return;
      }
      // Message 1 is the one that scheduleExitCheck posts and exitProcess(true) removes.
      if (paramMessage.what == 1)
      {
        localTroopManageAppInterface.onDestroy();
        Process.killProcess(Process.myPid());
      }
    }
  }
}
