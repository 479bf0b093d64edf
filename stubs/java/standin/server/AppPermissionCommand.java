// Server replacement: OidbSvc.0xb69_1 lists a group's apps that have permission switches, with
// the switches; OidbSvc.0xb69_2 sets the switches the request names. Both answer with that list.
package standin.server;

import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;

import tencent.im.oidb.cmd0xb69.oidb_0xb69;

public class AppPermissionCommand extends OidbCommand {
  @Override
  protected byte[] answer(TroopServer server, int serviceType, byte[] body) throws Failure, InvalidProtocolBufferMicroException {
    oidb_0xb69.ReqBody req = new oidb_0xb69.ReqBody();
    req.mergeFrom(body);
    Group g = group(server, req.uint64_group_code.get(), null);
    if (serviceType == 2) {
      for (oidb_0xb69.AppInfo set : req.rpt_app_info.get()) {
        App a = g.app(set.appid.get());
        for (oidb_0xb69.AppPermission p : set.app_permission.get()) {
          App.Permission state = a == null ? null : a.permission(p.permission_name.get());
          if (state == null) {
            throw new Failure(ERR_BAD_REQUEST, null);
          }
          state.on = p.switch_on.get() == 1;
        }
      }
    }
    oidb_0xb69.RspBody rsp = new oidb_0xb69.RspBody();
    for (App a : g.apps) {
      if (a.permissions.isEmpty()) {
        continue;
      }
      oidb_0xb69.AppInfo info = new oidb_0xb69.AppInfo();
      info.appid.set(a.appid);
      for (App.Permission p : a.permissions) {
        oidb_0xb69.AppPermission item = new oidb_0xb69.AppPermission();
        item.permission_name.set(p.name);
        item.permission_cn.set(p.title);
        item.permission_desc.set(p.desc);
        item.switch_on.set(p.on ? 1 : 0);
        info.app_permission.add(item);
      }
      rsp.rpt_app_info.add(info);
    }
    return rsp.toByteArray();
  }
}
