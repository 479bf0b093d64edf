// Stand-in message class for OIDB command 0x904 (admin authority), reply body: only the fields this plug-in uses.
package com.tencent.mobileqq.pb;

public final class oidb_0x904$RspBody extends MessageMicro<oidb_0x904$RspBody> {
  public final oidb_0x904$SubCmd0x01Result opt_msg_cmd0x01_result = field(1, new oidb_0x904$SubCmd0x01Result());
}
