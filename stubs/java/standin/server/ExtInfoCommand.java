// Server replacement: OidbSvc.0x79a_1, a group's tribe status, tribe and name-change countdown.
package standin.server;

import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;

import tencent.im.oidb.cmd0x79a.oidb_0x79a;

public class ExtInfoCommand extends OidbCommand {
  @Override
  protected byte[] answer(TroopServer server, int serviceType, byte[] body) throws Failure, InvalidProtocolBufferMicroException {
    oidb_0x79a.ReqBody req = new oidb_0x79a.ReqBody();
    req.mergeFrom(body);
    Group g = group(server, req.uint64_group_code.get(), null);
    oidb_0x79a.RspBody rsp = new oidb_0x79a.RspBody();
    rsp.uint32_tribe_status.set(g.tribeStatus);
    rsp.uint32_modify_countdown.set(g.modifyCountdown);
    rsp.uint64_tribe_id.set(g.tribeId);
    rsp.str_tribe_name.set(g.tribeName);
    return rsp.toByteArray();
  }
}
