// Stand-in for the host's outgoing service message (SSO command, account, body and per-request extras).
package com.tencent.qphone.base.remote;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mobileqq.compatible.ActionListener;

import java.util.HashMap;

public class ToServiceMsg implements Parcelable {
  public final Bundle extraData = new Bundle();
  public ActionListener actionListener;
  private final String serviceName;
  private final String uin;
  private final String serviceCmd;
  private byte[] wupBuffer;
  private long timeout = 30000L;
  private boolean needCallback = true;
  private final HashMap<String, Object> attributes = new HashMap<String, Object>();

  public ToServiceMsg(String serviceName, String uin, String serviceCmd) {
    this.serviceName = serviceName;
    this.uin = uin;
    this.serviceCmd = serviceCmd;
  }

  public String getUin() {
    return uin;
  }

  public String getServiceCmd() {
    return serviceCmd;
  }

  public byte[] getWupBuffer() {
    return wupBuffer;
  }

  public void putWupBuffer(byte[] buffer) {
    this.wupBuffer = buffer;
  }

  public long getTimeout() {
    return timeout;
  }

  public void setTimeout(long timeout) {
    this.timeout = timeout;
  }

  public boolean isNeedCallback() {
    return needCallback;
  }

  public HashMap<String, Object> getAttributes() {
    return attributes;
  }

  @Override
  public String toString() {
    return "ToServiceMsg{cmd=" + serviceCmd + ", uin=" + uin + "}";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(serviceName);
    dest.writeString(uin);
    dest.writeString(serviceCmd);
    dest.writeByteArray(wupBuffer);
    dest.writeLong(timeout);
    dest.writeBundle(extraData);
  }

  public static final Creator<ToServiceMsg> CREATOR = new Creator<ToServiceMsg>() {
    public ToServiceMsg createFromParcel(Parcel in) {
      ToServiceMsg msg = new ToServiceMsg(in.readString(), in.readString(), in.readString());
      msg.wupBuffer = in.createByteArray();
      msg.timeout = in.readLong();
      msg.extraData.putAll(in.readBundle(ToServiceMsg.class.getClassLoader()));
      return msg;
    }

    public ToServiceMsg[] newArray(int size) {
      return new ToServiceMsg[size];
    }
  };
}
