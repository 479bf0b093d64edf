// Stand-in message class for the OIDB SSO package that wraps every OIDB request and reply, only the fields this plug-in uses.
package tencent.im.oidb;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBUInt32Field;

public final class oidb_sso {
  private oidb_sso() {
  }

  public static final class OIDBSSOPkg extends MessageMicro<OIDBSSOPkg> {
    public final PBUInt32Field uint32_command = new PBUInt32Field(1);
    public final PBUInt32Field uint32_service_type = new PBUInt32Field(2);
    public final PBUInt32Field uint32_result = new PBUInt32Field(3);
    public final PBBytesField bytes_bodybuffer = new PBBytesField(4);
  }
}
