// Stand-in message class for OIDB command 0x8c2 (group robot), request body: only the fields this plug-in uses.
package com.tencent.mobileqq.pb;

public final class Oidb_0x8c2$ReqBody extends MessageMicro<Oidb_0x8c2$ReqBody> {
  public final PBUInt64Field group_id = new PBUInt64Field(1);
}
