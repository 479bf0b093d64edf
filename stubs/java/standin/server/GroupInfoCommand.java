// Server replacement: OidbSvc.0x88d_*, a group's info. Each requested group gets its own result and
// the fields its request set: type flag, privilege flag, most admins. An unknown group's entry has
// a nonzero result.
package standin.server;

import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;

import tencent.im.oidb.cmd0x88d.oidb_0x88d;

public class GroupInfoCommand extends OidbCommand {
  @Override
  protected byte[] answer(TroopServer server, int serviceType, byte[] body) throws InvalidProtocolBufferMicroException {
    oidb_0x88d.ReqBody req = new oidb_0x88d.ReqBody();
    req.mergeFrom(body);
    oidb_0x88d.RspBody rsp = new oidb_0x88d.RspBody();
    for (oidb_0x88d.ReqGroupInfo ask : req.stzreqgroupinfo.get()) {
      oidb_0x88d.RspGroupInfo item = new oidb_0x88d.RspGroupInfo();
      item.uint64_group_code.set(ask.uint64_group_code.get());
      Group g = server.group(ask.uint64_group_code.get());
      if (g == null) {
        item.uint32_result.set(ERR_NO_GROUP);
      } else {
        item.uint32_result.set(0);
        oidb_0x88d.GroupInfo info = new oidb_0x88d.GroupInfo();
        if (ask.stgroupinfo.uint32_group_type_flag.has()) {
          info.uint32_group_type_flag.set(g.typeExt);
        }
        if (ask.stgroupinfo.uint32_app_privilege_flag.has()) {
          info.uint32_app_privilege_flag.set((int) g.privilegeFlag);
        }
        if (ask.stgroupinfo.uint32_group_admin_max_num.has()) {
          info.uint32_group_admin_max_num.set(g.maxAdminNum);
        }
        item.stgroupinfo.set(info);
      }
      rsp.stzrspgroupinfo.add(item);
    }
    return rsp.toByteArray();
  }
}
