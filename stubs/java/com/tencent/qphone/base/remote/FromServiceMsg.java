// Stand-in for the host's incoming service reply: SSO command, result code (1000 = success) and body.
package com.tencent.qphone.base.remote;

import java.util.HashMap;

public class FromServiceMsg {
  public static final int SUCCESS = 1000;
  public final HashMap<String, Object> attributes = new HashMap<String, Object>();
  private final String uin;
  private final String serviceCmd;
  private int resultCode;
  private byte[] wupBuffer;

  public FromServiceMsg(String uin, String serviceCmd) {
    this.uin = uin;
    this.serviceCmd = serviceCmd;
  }

  public String getUin() {
    return uin;
  }

  public String getServiceCmd() {
    return serviceCmd;
  }

  public int getResultCode() {
    return resultCode;
  }

  public void setResultCode(int resultCode) {
    this.resultCode = resultCode;
  }

  public boolean isSuccess() {
    return resultCode == SUCCESS;
  }

  public byte[] getWupBuffer() {
    return wupBuffer;
  }

  public void putWupBuffer(byte[] buffer) {
    this.wupBuffer = buffer;
  }

  @Override
  public String toString() {
    return "FromServiceMsg{cmd=" + serviceCmd + ", result=" + resultCode + "}";
  }
}
