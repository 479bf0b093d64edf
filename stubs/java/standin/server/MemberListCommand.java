// Server replacement: OidbSvc.0x899_0, a group's members with their uin_flagex (bit 0x40: does not
// receive join requests) from the start uin on. Identify flag 2 lists the managers (owner and
// admins); any other flag lists the members in uin order, one page at a time, with the uin that
// starts the next page.
package standin.server;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tencent.im.oidb.cmd0x899.oidb_0x899;

public class MemberListCommand extends OidbCommand {
  public static final int PAGE = 3;

  @Override
  protected byte[] answer(TroopServer server, int serviceType, byte[] body) throws Failure, InvalidProtocolBufferMicroException {
    oidb_0x899.ReqBody req = new oidb_0x899.ReqBody();
    req.mergeFrom(body);
    Group group = group(server, req.uint64_group_code.get(), error("群不存在"));
    oidb_0x899.RspBody rsp = new oidb_0x899.RspBody();
    rsp.uint64_group_code.set(group.code);
    boolean managers = req.uint32_identify_flag.get() == 2;
    List<Member> members = new ArrayList<Member>(group.members);
    if (!managers) {
      Collections.sort(members, new Comparator<Member>() {
        public int compare(Member a, Member b) {
          return Long.compare(a.uin, b.uin);
        }
      });
    }
    int page = req.uint32_member_num.get() > 0 ? req.uint32_member_num.get() : PAGE;
    for (Member m : members) {
      if (m.uin < req.uint64_start_uin.get() || (managers && !m.admin && m.uin != group.owner)) {
        continue;
      }
      if (!managers && rsp.rpt_memberlist.size() == page) {
        rsp.uint64_start_uin.set(m.uin);
        break;
      }
      oidb_0x899.memberlist item = new oidb_0x899.memberlist();
      item.uint64_member_uin.set(m.uin);
      item.uint32_uin_flagex.set(m.flagEx);
      rsp.rpt_memberlist.add(item);
    }
    return rsp.toByteArray();
  }

  private static byte[] error(String text) {
    oidb_0x899.RspBody rsp = new oidb_0x899.RspBody();
    rsp.str_errorinfo.set(ByteStringMicro.copyFrom(text.getBytes(StandardCharsets.UTF_8)));
    return rsp.toByteArray();
  }
}
