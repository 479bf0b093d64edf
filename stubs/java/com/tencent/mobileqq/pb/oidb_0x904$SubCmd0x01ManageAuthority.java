// Stand-in message class for OIDB command 0x904 (admin authority), sub-command 1 request: only the fields this plug-in uses.
package com.tencent.mobileqq.pb;

public final class oidb_0x904$SubCmd0x01ManageAuthority extends MessageMicro<oidb_0x904$SubCmd0x01ManageAuthority> {
  public final PBUInt32Field opt_uint32_authority = new PBUInt32Field(1);
  public final PBUInt32Field opt_uint32_operate = new PBUInt32Field(2);
  public final PBRepeatField<Long> rpt_uint64_admin_uin = PBRepeatField.uint64(3);
}
