// Stand-in message class for the game-binding SSO commands (gcbindgroupsso.*), only the fields this plug-in uses.
package com.tencent.pb.troop.bindgame;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBInt32Field;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt64Field;

public final class GCBindGroup {
  private GCBindGroup() {
  }

  public static final class GCBindGroupSsoServerReq extends MessageMicro<GCBindGroupSsoServerReq> {
    public final PBStringField cmd = new PBStringField(1);
    public final QQGroupBind bind_req = field(2, new QQGroupBind());
  }

  public static final class GCBindGroupSsoServerRsp extends MessageMicro<GCBindGroupSsoServerRsp> {
    public final PBInt32Field ret = new PBInt32Field(1);
    public final QQGroupBind bind_info = field(2, new QQGroupBind());
  }

  public static final class QQGroupBind extends MessageMicro<QQGroupBind> {
    public final PBUInt64Field group_code = new PBUInt64Field(1);
    public final PBStringField app_name = new PBStringField(2);
  }
}
