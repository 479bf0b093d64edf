// Stand-in message class for OIDB command 0x89a (set group options), only the fields this plug-in uses.
package tencent.im.oidb.cmd0x89a;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

public final class oidb_0x89a {
  private oidb_0x89a() {
  }

  public static final class ReqBody extends MessageMicro<ReqBody> {
    public final PBUInt64Field uint64_group_code = new PBUInt64Field(1);
    public final groupinfo st_group_info = field(2, new groupinfo());
  }

  public static final class groupinfo extends MessageMicro<groupinfo> {
    public final PBUInt32Field uint32_allow_member_invite = new PBUInt32Field(1);
    public final PBBytesField string_group_question = new PBBytesField(2);
    public final PBBytesField string_group_answer = new PBBytesField(3);
    public final PBUInt32Field uint32_group_flagext3 = new PBUInt32Field(4);
    public final PBUInt32Field uint32_group_flagext3_mask = new PBUInt32Field(5);
    public final PBUInt32Field uint32_add_option = new PBUInt32Field(6);
    public final PBUInt32Field uint32_app_privilege_mask = new PBUInt32Field(7);
    public final PBUInt32Field uint32_app_privilege_flag = new PBUInt32Field(8);
  }

  public static final class RspBody extends MessageMicro<RspBody> {
    public final PBUInt64Field uint64_group_code = new PBUInt64Field(1);
    public final PBBytesField str_errorinfo = new PBBytesField(2);
  }
}
