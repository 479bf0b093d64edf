// Stand-in message class for OIDB command 0x899 (group member list), only the fields this plug-in uses.
package tencent.im.oidb.cmd0x899;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

public final class oidb_0x899 {
  private oidb_0x899() {
  }

  public static final class ReqBody extends MessageMicro<ReqBody> {
    public final PBUInt64Field uint64_group_code = new PBUInt64Field(1);
    public final PBUInt64Field uint64_start_uin = new PBUInt64Field(2);
    public final PBUInt32Field uint32_identify_flag = new PBUInt32Field(3);
    public final memberlist memberlist_opt = field(4, new memberlist());
    public final PBUInt32Field uint32_member_num = new PBUInt32Field(5);
    public final PBUInt32Field uint32_filter_method = new PBUInt32Field(6);
  }

  public static final class memberlist extends MessageMicro<memberlist> {
    public final PBUInt64Field uint64_member_uin = new PBUInt64Field(1);
    public final PBUInt32Field uint32_uin_flag = new PBUInt32Field(2);
    public final PBUInt32Field uint32_uin_flagex = new PBUInt32Field(3);
    public final PBUInt32Field uint32_privilege = new PBUInt32Field(4);
  }

  public static final class RspBody extends MessageMicro<RspBody> {
    public final PBUInt64Field uint64_group_code = new PBUInt64Field(1);
    public final PBUInt64Field uint64_start_uin = new PBUInt64Field(2);
    public final PBRepeatMessageField<memberlist> rpt_memberlist = new PBRepeatMessageField<>(3, memberlist::new);
    public final PBBytesField str_errorinfo = new PBBytesField(4);
  }
}
