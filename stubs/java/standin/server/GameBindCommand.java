// Server replacement: gcbindgroupsso.get_appid and gcbindgroupsso.unbind_group, the game bound to a
// group. The bodies are raw GCBindGroup messages; a group with no game answers -3000005.
package standin.server;

import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;
import com.tencent.pb.troop.bindgame.GCBindGroup;

public class GameBindCommand implements TroopServer.Command {
  public static final int RET_FAILED = -1;
  public static final int RET_NOT_BOUND = -3000005;

  public byte[] handle(TroopServer server, String account, byte[] body) {
    GCBindGroup.GCBindGroupSsoServerReq req = new GCBindGroup.GCBindGroupSsoServerReq();
    GCBindGroup.GCBindGroupSsoServerRsp rsp = new GCBindGroup.GCBindGroupSsoServerRsp();
    try {
      req.mergeFrom(body);
    } catch (InvalidProtocolBufferMicroException e) {
      rsp.ret.set(RET_FAILED);
      return rsp.toByteArray();
    }
    Group g = server.group(req.bind_req.group_code.get());
    rsp.bind_info.group_code.set(req.bind_req.group_code.get());
    if (g == null) {
      rsp.ret.set(RET_FAILED);
    } else if (g.gameName.isEmpty()) {
      rsp.ret.set(RET_NOT_BOUND);
    } else {
      rsp.ret.set(0);
      rsp.bind_info.app_name.set(g.gameName);
      if ("unbind_group".equals(req.cmd.get())) {
        g.gameName = "";
      }
    }
    return rsp.toByteArray();
  }
}
