// Stand-in for the host's group servlet.
package com.tencent.mobileqq.app;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.data.QQEntityManagerFactory;
import com.tencent.mobileqq.data.TroopInfo;
import com.tencent.mobileqq.persistence.EntityManager;
import com.tencent.qphone.base.remote.FromServiceMsg;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mqq.app.MSFServlet;
import mqq.app.NewIntent;
import mqq.app.Packet;
import mqq.observer.BusinessObserver;

/**
 * Command 0 (extras "operation" 1 = make admin / 0 = take back, "troop_code", "troop_member_uin") goes to the
 * server as SSO command "troop.admin.modify" with the body [8-byte group code][8-byte member uin][1-byte
 * operation] and is answered by [4-byte result, 0 = done]. On success the host's stored group gets the new
 * admin list; the intent's observer gets the reply.
 */
public class TroopServlet extends MSFServlet {
  public static final int COMMAND_MODIFY_ADMIN = 0;
  public static final String SSO_MODIFY_ADMIN = "troop.admin.modify";

  @Override
  public void onSend(Intent intent, Packet packet) {
    if (intent.getIntExtra("command", -1) != COMMAND_MODIFY_ADMIN) {
      return;
    }
    long troopCode = Long.parseLong(intent.getStringExtra("troop_code"));
    long memberUin = Long.parseLong(intent.getStringExtra("troop_member_uin"));
    byte operation = intent.getByteExtra("operation", (byte) 0);
    packet.setSSOCommand(SSO_MODIFY_ADMIN);
    packet.putSendData(ByteBuffer.allocate(4 + 17).putInt(4 + 17).putLong(troopCode).putLong(memberUin)
        .put(operation).array());
  }

  @Override
  public void onReceive(Intent intent, FromServiceMsg resp) {
    byte[] wire = resp.getWupBuffer();
    boolean ok = resp.isSuccess() && wire != null && wire.length >= 8 && ByteBuffer.wrap(wire, 4, 4).getInt() == 0;
    String troopCode = intent.getStringExtra("troop_code");
    String memberUin = intent.getStringExtra("troop_member_uin");
    byte operation = intent.getByteExtra("operation", (byte) 0);
    if (ok) {
      storeAdmin(troopCode, memberUin, operation == 1);
    }
    BusinessObserver observer = intent instanceof NewIntent ? ((NewIntent) intent).getObserver() : null;
    if (observer != null) {
      Bundle bundle = new Bundle();
      if (intent.getExtras() != null) {
        bundle.putAll(intent.getExtras());
      }
      observer.onReceive(intent.getIntExtra("command", -1), ok, bundle);
    }
  }

  private void storeAdmin(String troopCode, String memberUin, boolean admin) {
    String account = BaseApplicationImpl.getApplication().getRuntime().getAccount();
    EntityManager em = new QQEntityManagerFactory(account).createEntityManager();
    TroopInfo info = (TroopInfo) em.find(TroopInfo.class, troopCode);
    if (info != null) {
      List<String> admins = new ArrayList<String>();
      if (info.Administrator != null && info.Administrator.length() > 0) {
        admins.addAll(Arrays.asList(info.Administrator.split("\\|")));
      }
      admins.remove(memberUin);
      if (admin) {
        admins.add(memberUin);
      }
      info.Administrator = android.text.TextUtils.join("|", admins);
      em.update(info);
    }
    em.close();
  }
}
