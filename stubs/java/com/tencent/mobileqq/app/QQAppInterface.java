// Stand-in for the host's main-process app interface: the host runtime that its own screens (and
// plug-in screens running in its process) get, with its observers, managers, handlers and face
// cache, and its file-manager centre. The plug-in's process has no face cache of the host, so a face path is only known after
// the host answered the face broadcast.
package com.tencent.mobileqq.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.app.proxy.ProxyManager;
import com.tencent.mobileqq.filemanager.app.FileManagerCenter;
import com.tencent.mobileqq.model.FriendManager;
import com.tencent.mobileqq.transfile.TransFileController;
import com.tencent.mobileqq.troop.utils.TroopAppMgr;
import com.tencent.mobileqq.utils.ImageUtil;
import com.tencent.qphone.base.util.BaseApplication;
import com.tencent.qphone.base.util.QLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mqq.app.AppRuntime;
import standin.server.TroopServer;

public class QQAppInterface extends AppRuntime {
  public static final int FRIEND_MANAGER = 6;
  public static final int FRIENDLIST_HANDLER = 1;
  public static final int BIZ_TROOP_HANDLER = 21;
  public static final int HOT_CHAT_MANAGER = 59;
  private final List<BusinessObserver> observers = new ArrayList<BusinessObserver>();
  private final Map<Integer, Object> managers = new HashMap<Integer, Object>();
  private final Map<Integer, Object> handlers = new HashMap<Integer, Object>();
  private final Map<String, Drawable> faces = new HashMap<String, Drawable>();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private TransFileController transFileController;
  private ProxyManager proxyManager;
  private long accountChangedTime;
  private final FileManagerCenter fileManagerCenter = new FileManagerCenter();

  public static String getFaceFilePath(String uin) {
    return null;
  }

  public BaseApplication getApp() {
    return BaseApplicationImpl.getApplication();
  }

  public String getCurrentAccountUin() {
    return getAccount();
  }

  public String getCurrentUin() {
    return getAccount();
  }

  public String getCurrentNickname() {
    return getAccount() == null ? null : TroopServer.get().nick(Long.parseLong(getAccount()));
  }

  public SharedPreferences getPreferences() {
    return getApp().getSharedPreferences("host_" + getAccount(), Context.MODE_PRIVATE);
  }

  /** The face cache: one drawable per uin, the user's face from the server, else the default face. */
  public synchronized Drawable getFaceDrawable(String uin) {
    Drawable face = faces.get(uin);
    if (face == null) {
      Bitmap bitmap = null;
      try (InputStream in = TroopServer.get().openFace(Long.parseLong(uin))) {
        bitmap = in == null ? null : BitmapFactory.decodeStream(in);
      } catch (IOException | NumberFormatException e) {
        QLog.i("QQAppInterface", 1, "no face for " + uin);
      }
      face = bitmap != null ? new BitmapDrawable(getApp().getResources(), bitmap) : ImageUtil.getDefaultFaceDrawable();
      faces.put(uin, face);
    }
    return face;
  }

  public void addObserver(BusinessObserver observer) {
    synchronized (observers) {
      if (!observers.contains(observer)) {
        observers.add(observer);
      }
    }
  }

  public void removeObserver(BusinessObserver observer) {
    synchronized (observers) {
      observers.remove(observer);
    }
  }

  /** Delivers a handler's result on the main looper to the registered observers of the given type. */
  public void notifyObservers(final Class<?> type, final int what, final boolean isSuccess, final Object data) {
    mainHandler.post(new Runnable() {
      public void run() {
        List<BusinessObserver> list;
        synchronized (observers) {
          list = new ArrayList<BusinessObserver>(observers);
        }
        for (BusinessObserver observer : list) {
          if (type.isInstance(observer)) {
            observer.onUpdate(what, isSuccess, data);
          }
        }
      }
    });
  }

  public synchronized Object getManager(int id) {
    Object manager = managers.get(id);
    if (manager == null) {
      manager = createManager(id);
      if (manager != null) {
        managers.put(id, manager);
      }
    }
    return manager;
  }

  public synchronized BusinessHandler getBusinessHandler(int id) {
    Object handler = handlers.get(id);
    if (handler == null) {
      handler = createHandler(id);
      if (handler != null) {
        handlers.put(id, handler);
      }
    }
    return (BusinessHandler) handler;
  }

  public BusinessHandler getHandler(int id) {
    return getBusinessHandler(id);
  }

  private Object createManager(int id) {
    switch (id) {
      case 51:
        return new TroopManager();
      case 108:
        return new TroopAppMgr(this);
      case FRIEND_MANAGER:
        return new FriendManager(this);
      case HOT_CHAT_MANAGER:
        return new HotChatManager();
      default:
        return null;
    }
  }

  private BusinessHandler createHandler(int id) {
    switch (id) {
      case FRIENDLIST_HANDLER:
        return new FriendListHandler(this);
      case BIZ_TROOP_HANDLER:
        return new BizTroopHandler(this);
      default:
        return null;
    }
  }

  public synchronized TransFileController getTransFileController() {
    if (transFileController == null) {
      transFileController = new TransFileController();
    }
    return transFileController;
  }

  public synchronized ProxyManager getProxyManager() {
    if (proxyManager == null) {
      proxyManager = new ProxyManager();
    }
    return proxyManager;
  }

  public void onActivityDestroyed(Class<?> activityClass) {
    QLog.i("QQAppInterface", 1, "activity destroyed: " + activityClass.getSimpleName());
  }

  public FileManagerCenter getFileManagerCenter() {
    return fileManagerCenter;
  }

  public void setAccountChangedTime(long time) {
    accountChangedTime = time;
  }
}
