// Server replacement: OidbSvc.0x8c2_2, a group's robot uin.
package standin.server;

import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;
import com.tencent.mobileqq.pb.Oidb_0x8c2$ReqBody;
import com.tencent.mobileqq.pb.Oidb_0x8c2$RspBody;

public class RobotCommand extends OidbCommand {
  @Override
  protected byte[] answer(TroopServer server, int serviceType, byte[] body) throws Failure, InvalidProtocolBufferMicroException {
    Oidb_0x8c2$ReqBody req = new Oidb_0x8c2$ReqBody();
    req.mergeFrom(body);
    Oidb_0x8c2$RspBody rsp = new Oidb_0x8c2$RspBody();
    rsp.robot_uin.set(group(server, req.group_id.get(), null).robotUin);
    return rsp.toByteArray();
  }
}
