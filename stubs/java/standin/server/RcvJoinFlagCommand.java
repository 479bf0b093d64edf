// Server replacement: OidbSvc.0x904_1 authority 1, marks (operate 0) or unmarks (operate 1) the
// given managers as not receiving join requests (uin_flagex bit 0x40); replies with the uins changed.
package standin.server;

import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;
import com.tencent.mobileqq.pb.oidb_0x904$ReqBody;
import com.tencent.mobileqq.pb.oidb_0x904$RspBody;
import com.tencent.mobileqq.pb.oidb_0x904$SubCmd0x01ManageAuthority;

import tencent.im.oidb.oidb_sso;

public class RcvJoinFlagCommand implements TroopServer.Command {
  public static final int FLAG_NO_RCV_JOIN = 0x40;

  public byte[] handle(TroopServer server, byte[] body) {
    oidb_sso.OIDBSSOPkg pkg = new oidb_sso.OIDBSSOPkg();
    oidb_0x904$ReqBody req = new oidb_0x904$ReqBody();
    try {
      pkg.mergeFrom(body);
      req.mergeFrom(pkg.bytes_bodybuffer.get().toByteArray());
    } catch (InvalidProtocolBufferMicroException e) {
      return MemberListCommand.reply(pkg, MemberListCommand.RESULT_BAD_REQUEST, new byte[0]);
    }
    oidb_0x904$SubCmd0x01ManageAuthority auth = req.opt_msg_0x01mngauth.get();
    int operate = auth.opt_uint32_operate.get();
    if (auth.opt_uint32_authority.get() != 1 || operate > 1) {
      return MemberListCommand.reply(pkg, MemberListCommand.RESULT_BAD_REQUEST, new byte[0]);
    }
    Group group = server.group(req.opt_uint64_groupcode.get());
    if (group == null) {
      return MemberListCommand.reply(pkg, MemberListCommand.RESULT_NO_GROUP, new byte[0]);
    }
    oidb_0x904$RspBody rsp = new oidb_0x904$RspBody();
    for (Long uin : auth.rpt_uint64_admin_uin.get()) {
      Member m = group.member(uin);
      if (m != null && (m.admin || m.uin == group.owner)) {
        m.flagEx = operate == 0 ? m.flagEx | FLAG_NO_RCV_JOIN : m.flagEx & ~FLAG_NO_RCV_JOIN;
        rsp.opt_msg_cmd0x01_result.rpt_uint64_ok_uin.add(uin);
      }
    }
    return MemberListCommand.reply(pkg, 0, rsp.toByteArray());
  }
}
