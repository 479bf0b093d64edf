// Stand-in message class for OIDB command 0xb69 (group apps and their permissions), only the fields this plug-in uses.
package tencent.im.oidb.cmd0xb69;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

public final class oidb_0xb69 {
  private oidb_0xb69() {
  }

  public static final class ReqBody extends MessageMicro<ReqBody> {
    public final PBUInt64Field uint64_group_code = new PBUInt64Field(1);
    public final PBRepeatMessageField<AppInfo> rpt_app_info = new PBRepeatMessageField<>(2, AppInfo::new);
  }

  public static final class RspBody extends MessageMicro<RspBody> {
    public final PBRepeatMessageField<AppInfo> rpt_app_info = new PBRepeatMessageField<>(1, AppInfo::new);
  }

  public static final class AppInfo extends MessageMicro<AppInfo> {
    public final PBUInt64Field appid = new PBUInt64Field(1);
    public final PBRepeatMessageField<AppPermission> app_permission = new PBRepeatMessageField<>(2, AppPermission::new);
  }

  public static final class AppPermission extends MessageMicro<AppPermission> {
    public final PBStringField permission_name = new PBStringField(1);
    public final PBStringField permission_cn = new PBStringField(2);
    public final PBStringField permission_desc = new PBStringField(3);
    public final PBUInt32Field switch_on = new PBUInt32Field(4);
  }
}
