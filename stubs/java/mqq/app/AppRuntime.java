// Stand-in for the host framework's runtime: the logged-in account and the servlet transport.
// startServlet hands the servlet's packet and the account to the in-process server replacement and
// delivers the reply to the servlet on the main looper, as the host's message service would.
package mqq.app;

import android.os.Handler;
import android.os.Looper;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.qphone.base.remote.FromServiceMsg;

import standin.server.TroopServer;

public class AppRuntime {
  public static final int RESULT_UNKNOWN_CMD = 1002;
  private String account;

  public String getAccount() {
    return account;
  }

  public void setAccount(String account) {
    this.account = account;
  }

  public BaseApplicationImpl getApplication() {
    return BaseApplicationImpl.getApplication();
  }

  public void startServlet(NewIntent intent) {
    final MSFServlet servlet;
    try {
      servlet = intent.getServletClass().getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create servlet " + intent.getServletClass(), e);
    }
    servlet.appRuntime = this;
    servlet.onCreate();
    Packet packet = new Packet();
    servlet.onSend(intent, packet);
    if (packet.getSSOCommand() == null || packet.isNoResponse()) {
      return;
    }
    byte[] reply = TroopServer.get().handle(account, packet.getSSOCommand(), packet.getSendData());
    final FromServiceMsg resp = new FromServiceMsg(account, packet.getSSOCommand());
    resp.setResultCode(reply != null ? FromServiceMsg.SUCCESS : RESULT_UNKNOWN_CMD);
    resp.putWupBuffer(reply);
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      public void run() {
        servlet.onReceive(intent, resp);
      }
    });
  }
}
