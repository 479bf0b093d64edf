// Stand-in message class for OIDB command 0x79a (group tribe info), only the fields this plug-in uses.
package tencent.im.oidb.cmd0x79a;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

public final class oidb_0x79a {
  private oidb_0x79a() {
  }

  public static final class ReqBody extends MessageMicro<ReqBody> {
    public final PBUInt64Field uint64_group_code = new PBUInt64Field(1);
    public final PBUInt32Field uint32_source = new PBUInt32Field(2);
  }

  public static final class RspBody extends MessageMicro<RspBody> {
    public final PBUInt32Field uint32_tribe_status = new PBUInt32Field(1);
    public final PBUInt32Field uint32_modify_countdown = new PBUInt32Field(2);
    public final PBUInt64Field uint64_tribe_id = new PBUInt64Field(3);
    public final PBStringField str_tribe_name = new PBStringField(4);
  }
}
