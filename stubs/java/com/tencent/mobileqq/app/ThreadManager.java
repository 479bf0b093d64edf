// Stand-in for the host's thread pool: runs jobs on worker threads and gives the main-thread handler.
package com.tencent.mobileqq.app;

import android.os.Looper;

import com.tencent.qphone.base.util.QLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mqq.os.MqqHandler;

public class ThreadManager {
  public interface JobListener {
    void onJobDone(Runnable job);
  }

  private static final ExecutorService workers = Executors.newFixedThreadPool(2);
  private static MqqHandler uiHandler;

  public static void post(final Runnable job, int priority, final JobListener listener, boolean canAutoRetrieve) {
    workers.execute(new Runnable() {
      public void run() {
        try {
          job.run();
        } catch (RuntimeException e) {
          QLog.e("ThreadManager", 1, "job failed: " + job, e);
        }
        if (listener != null) {
          listener.onJobDone(job);
        }
      }
    });
  }

  public static synchronized MqqHandler getUIHandler() {
    if (uiHandler == null) {
      uiHandler = new MqqHandler(Looper.getMainLooper());
    }
    return uiHandler;
  }
}
