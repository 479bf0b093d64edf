// Stand-in message class for OIDB command 0x88d (get group info), only the fields this plug-in uses.
package tencent.im.oidb.cmd0x88d;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

public final class oidb_0x88d {
  private oidb_0x88d() {
  }

  public static final class ReqBody extends MessageMicro<ReqBody> {
    public final PBUInt32Field uint32_appid = new PBUInt32Field(1);
    public final PBRepeatMessageField<ReqGroupInfo> stzreqgroupinfo = new PBRepeatMessageField<>(2, ReqGroupInfo::new);
  }

  public static final class ReqGroupInfo extends MessageMicro<ReqGroupInfo> {
    public final PBUInt64Field uint64_group_code = new PBUInt64Field(1);
    public final GroupInfo stgroupinfo = field(2, new GroupInfo());
  }

  public static final class GroupInfo extends MessageMicro<GroupInfo> {
    public final PBUInt32Field uint32_group_type_flag = new PBUInt32Field(1);
    public final PBUInt32Field uint32_app_privilege_flag = new PBUInt32Field(2);
    public final PBUInt32Field uint32_group_admin_max_num = new PBUInt32Field(3);
  }

  public static final class RspBody extends MessageMicro<RspBody> {
    public final PBRepeatMessageField<RspGroupInfo> stzrspgroupinfo = new PBRepeatMessageField<>(1, RspGroupInfo::new);
  }

  public static final class RspGroupInfo extends MessageMicro<RspGroupInfo> {
    public final PBUInt64Field uint64_group_code = new PBUInt64Field(1);
    public final PBUInt32Field uint32_result = new PBUInt32Field(2);
    public final GroupInfo stgroupinfo = field(3, new GroupInfo());
  }
}
