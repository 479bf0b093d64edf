// Stand-in for the host's thread pool: runs jobs on worker threads and gives the main-thread and
// file-thread handlers.
package com.tencent.mobileqq.app;

import android.os.HandlerThread;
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
  private static MqqHandler fileHandler;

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

  /** The handler of the thread that does the host's file and preference writes. */
  public static synchronized MqqHandler getFileThreadHandler() {
    if (fileHandler == null) {
      HandlerThread thread = new HandlerThread("QQ_FILE_RW");
      thread.start();
      fileHandler = new MqqHandler(thread.getLooper());
    }
    return fileHandler;
  }

  public static synchronized MqqHandler getUIHandler() {
    if (uiHandler == null) {
      uiHandler = new MqqHandler(Looper.getMainLooper());
    }
    return uiHandler;
  }
}
