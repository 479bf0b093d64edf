// Stand-in message class for OIDB command 0x897 (group visitors), only the fields this plug-in and the host's visitor request use.
package tencent.im.oidb.cmd0x897;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

public final class cmd0x897 {
  private cmd0x897() {
  }

  public static final class ReqBody extends MessageMicro<ReqBody> {
    public final PBUInt64Field uint64_group_code = new PBUInt64Field(1);
    public final PBUInt32Field uint32_count = new PBUInt32Field(2);
  }

  public static final class RspBody extends MessageMicro<RspBody> {
    public final GroupVisitorInfo msg_group_visitor_info = field(1, new GroupVisitorInfo());
  }

  public static final class GroupVisitorInfo extends MessageMicro<GroupVisitorInfo> {
    public final PBRepeatMessageField<VisitorInfo> rpt_msg_visitor_info = new PBRepeatMessageField<>(1, VisitorInfo::new);
  }

  public static final class VisitorInfo extends MessageMicro<VisitorInfo> {
    public final PBUInt64Field uint64_visitor_uin = new PBUInt64Field(1);
    public final PBStringField str_nick = new PBStringField(2);
    public final PBStringField str_card = new PBStringField(3);
    /** 1: the group's owner or an admin. */
    public final PBUInt32Field uint32_flag = new PBUInt32Field(4);
  }
}
