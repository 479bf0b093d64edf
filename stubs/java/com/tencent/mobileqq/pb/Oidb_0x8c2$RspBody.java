// Stand-in message class for OIDB command 0x8c2 (group robot), reply body: only the fields this plug-in uses.
package com.tencent.mobileqq.pb;

public final class Oidb_0x8c2$RspBody extends MessageMicro<Oidb_0x8c2$RspBody> {
  public final PBUInt64Field robot_uin = new PBUInt64Field(1);
}
