// Stand-in for the host's group file error reporting: errors of the file service are shown by the
// observers of screens that handle that group's errors.
package com.tencent.mobileqq.troop.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.widget.QQToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TroopFileError {
  public static class TroopFileErrorObserver {
    public final Activity activity;
    public final long troopUin;

    public TroopFileErrorObserver(Activity activity, long troopUin, QQAppInterface app) {
      this.activity = activity;
      this.troopUin = troopUin;
    }

    public void onError(String message) {
      if (!activity.isFinishing()) {
        showTipsToast(activity, message);
      }
    }
  }

  private static final List<TroopFileErrorObserver> observers = new CopyOnWriteArrayList<TroopFileErrorObserver>();

  public static void addErrorHandleObserver(QQAppInterface app, TroopFileErrorObserver observer) {
    if (observer != null && !observers.contains(observer)) {
      observers.add(observer);
    }
  }

  public static void removeErrorHandleObserver(QQAppInterface app, TroopFileErrorObserver observer) {
    observers.remove(observer);
  }

  public static void showTipsToast(Context context, String message) {
    QQToast.makeText(context, QQToast.TYPE_FAIL, message, 0).show();
  }

  static void onError(final long troopUin, final String message) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      public void run() {
        for (TroopFileErrorObserver observer : observers) {
          if (observer.troopUin == troopUin) {
            observer.onError(message);
          }
        }
      }
    });
  }
}
