// Stand-in message class for OIDB command 0x904 (admin authority), request body: only the fields this plug-in uses.
package com.tencent.mobileqq.pb;

public final class oidb_0x904$ReqBody extends MessageMicro<oidb_0x904$ReqBody> {
  public final PBUInt64Field opt_uint64_groupcode = new PBUInt64Field(1);
  public final oidb_0x904$SubCmd0x01ManageAuthority opt_msg_0x01mngauth = field(2, new oidb_0x904$SubCmd0x01ManageAuthority());
}
