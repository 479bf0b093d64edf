// Stand-in for the host's face service: answers com.tencent.qqhead.getheadreq (extra uinList) with
// com.tencent.qqhead.getheadresp carrying uinList and headPathList, the paths of the face files it
// keeps for those users (null for a user without a face).
package com.tencent.mobileqq.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import standin.server.TroopServer;

public class QQHeadBroadcastReceiver extends BroadcastReceiver {
  public static final String ACTION_REQ = "com.tencent.qqhead.getheadreq";
  public static final String ACTION_RESP = "com.tencent.qqhead.getheadresp";
  public static final String PERMISSION = "com.tencent.qqhead.permission.getheadresp";

  @Override
  public void onReceive(Context context, Intent intent) {
    ArrayList<String> uins = intent.getStringArrayListExtra("uinList");
    if (uins == null || uins.isEmpty()) {
      return;
    }
    ArrayList<String> paths = new ArrayList<String>();
    for (String uin : uins) {
      paths.add(faceFile(context, uin));
    }
    Intent resp = new Intent(ACTION_RESP);
    resp.putStringArrayListExtra("uinList", new ArrayList<String>(uins));
    resp.putStringArrayListExtra("headPathList", paths);
    context.sendBroadcast(resp, PERMISSION);
  }

  private static String faceFile(Context context, String uin) {
    File file = new File(new File(context.getCacheDir(), "head"), uin + ".png");
    if (file.exists()) {
      return file.getAbsolutePath();
    }
    InputStream in;
    try {
      in = TroopServer.get().openFace(Long.parseLong(uin));
    } catch (NumberFormatException e) {
      return null;
    }
    if (in == null) {
      return null;
    }
    file.getParentFile().mkdirs();
    try (InputStream src = in; OutputStream out = new FileOutputStream(file)) {
      byte[] buf = new byte[4096];
      for (int n; (n = src.read(buf)) > 0; ) {
        out.write(buf, 0, n);
      }
      return file.getAbsolutePath();
    } catch (IOException e) {
      file.delete();
      return null;
    }
  }
}
