// Server replacement: OidbSvc.0x897_0, the latest visitors of a group, at most the count asked for.
package standin.server;

import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;

import tencent.im.oidb.cmd0x897.cmd0x897;

/**
 * Replies from the local group's stored visitor list, read from its last entry backward.
 */
public class VisitorCommand extends OidbCommand {
  @Override
  protected byte[] answer(TroopServer server, int serviceType, byte[] body) throws Failure, InvalidProtocolBufferMicroException {
    cmd0x897.ReqBody req = new cmd0x897.ReqBody();
    req.mergeFrom(body);
    Group g = group(server, req.uint64_group_code.get(), null);
    cmd0x897.RspBody rsp = new cmd0x897.RspBody();
    for (int i = g.visitors.size() - 1; i >= 0 && rsp.msg_group_visitor_info.rpt_msg_visitor_info.size() < req.uint32_count.get(); i--) {
      cmd0x897.VisitorInfo v = new cmd0x897.VisitorInfo();
      v.uint64_visitor_uin.set(g.visitors.get(i));
      rsp.msg_group_visitor_info.rpt_msg_visitor_info.add(v);
    }
    return rsp.toByteArray();
  }
}
