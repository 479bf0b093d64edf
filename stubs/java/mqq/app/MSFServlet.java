// Stand-in for the host framework's servlet base: fills a Packet on send and gets the reply.
package mqq.app;

import android.content.Intent;

import com.tencent.qphone.base.remote.FromServiceMsg;

public abstract class MSFServlet {
  AppRuntime appRuntime;

  public void onCreate() {
  }

  public AppRuntime getAppRuntime() {
    return appRuntime;
  }

  public abstract void onSend(Intent intent, Packet packet);

  public abstract void onReceive(Intent intent, FromServiceMsg fromServiceMsg);
}
