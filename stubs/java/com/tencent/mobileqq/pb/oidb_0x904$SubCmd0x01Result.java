// Stand-in message class for OIDB command 0x904 (admin authority), sub-command 1 result: only the fields this plug-in uses.
package com.tencent.mobileqq.pb;

public final class oidb_0x904$SubCmd0x01Result extends MessageMicro<oidb_0x904$SubCmd0x01Result> {
  public final PBRepeatField<Long> rpt_uint64_ok_uin = PBRepeatField.uint64(1);
}
