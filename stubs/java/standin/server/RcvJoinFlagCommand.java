// Server replacement: OidbSvc.0x904_1 authority 1, marks (operate 0) or unmarks (operate 1) the
// given managers as not receiving join requests (uin_flagex bit 0x40); replies with the uins changed.
package standin.server;

import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;
import com.tencent.mobileqq.pb.oidb_0x904$ReqBody;
import com.tencent.mobileqq.pb.oidb_0x904$RspBody;
import com.tencent.mobileqq.pb.oidb_0x904$SubCmd0x01ManageAuthority;

public class RcvJoinFlagCommand extends OidbCommand {
  public static final int FLAG_NO_RCV_JOIN = 0x40;

  @Override
  protected byte[] answer(TroopServer server, int serviceType, byte[] body) throws Failure, InvalidProtocolBufferMicroException {
    oidb_0x904$ReqBody req = new oidb_0x904$ReqBody();
    req.mergeFrom(body);
    oidb_0x904$SubCmd0x01ManageAuthority auth = req.opt_msg_0x01mngauth.get();
    int operate = auth.opt_uint32_operate.get();
    if (auth.opt_uint32_authority.get() != 1 || operate > 1) {
      throw new Failure(ERR_BAD_REQUEST, null);
    }
    Group group = group(server, req.opt_uint64_groupcode.get(), null);
    oidb_0x904$RspBody rsp = new oidb_0x904$RspBody();
    for (Long uin : auth.rpt_uint64_admin_uin.get()) {
      Member m = group.member(uin);
      if (m != null && (m.admin || m.uin == group.owner)) {
        m.flagEx = operate == 0 ? m.flagEx | FLAG_NO_RCV_JOIN : m.flagEx & ~FLAG_NO_RCV_JOIN;
        rsp.opt_msg_cmd0x01_result.rpt_uint64_ok_uin.add(uin);
      }
    }
    return rsp.toByteArray();
  }
}
