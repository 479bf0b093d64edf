// Stand-in for the host's servlet that carries a screen's own "cmd"/"data" requests.
package com.tencent.biz;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.qphone.base.remote.FromServiceMsg;

import java.nio.ByteBuffer;
import java.util.Arrays;

import mqq.app.MSFServlet;
import mqq.app.NewIntent;
import mqq.app.Packet;
import mqq.observer.BusinessObserver;

/**
 * Sends the intent's "cmd" with its "data" bytes and hands the reply bytes to the intent's observer under "data".
 */
public class ProtoServlet extends MSFServlet {
  @Override
  public void onSend(Intent intent, Packet packet) {
    String cmd = intent.getStringExtra("cmd");
    byte[] data = intent.getByteArrayExtra("data");
    if (cmd == null || data == null) {
      return;
    }
    packet.setSSOCommand(cmd);
    packet.putSendData(ByteBuffer.allocate(data.length + 4).putInt(data.length + 4).put(data).array());
    packet.setTimeout(intent.getLongExtra("timeout", 30000L));
  }

  @Override
  public void onReceive(Intent intent, FromServiceMsg resp) {
    BusinessObserver observer = intent instanceof NewIntent ? ((NewIntent) intent).getObserver() : null;
    if (observer == null) {
      return;
    }
    Bundle bundle = new Bundle();
    if (intent.getExtras() != null) {
      bundle.putAll(intent.getExtras());
    }
    byte[] wire = resp.getWupBuffer();
    boolean ok = resp.isSuccess() && wire != null && wire.length >= 4;
    bundle.putByteArray("data", ok ? Arrays.copyOfRange(wire, 4, wire.length) : null);
    observer.onReceive(intent.getIntExtra("type", 0), ok, bundle);
  }
}
