// Server replacement: base of the OIDB commands. Unwraps the request package, answers its body from
// the server's state and wraps the answer (result 0) or the failure (its result and error body).
package standin.server;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;

import tencent.im.oidb.oidb_sso;

public abstract class OidbCommand implements TroopServer.Command {
  public static final int ERR_BAD_REQUEST = 1;
  public static final int ERR_NO_GROUP = 2;
  public static final int ERR_NOT_ALLOWED = 3;

  public static class Failure extends Exception {
    final int result;
    final byte[] body;

    public Failure(int result, byte[] body) {
      super("result " + result);
      this.result = result;
      this.body = body;
    }
  }

  protected abstract byte[] answer(TroopServer server, int serviceType, byte[] body) throws Failure, InvalidProtocolBufferMicroException;

  public byte[] handle(TroopServer server, String account, byte[] wire) {
    oidb_sso.OIDBSSOPkg req = new oidb_sso.OIDBSSOPkg();
    oidb_sso.OIDBSSOPkg rsp = new oidb_sso.OIDBSSOPkg();
    try {
      req.mergeFrom(wire);
      rsp.uint32_command.set(req.uint32_command.get());
      rsp.uint32_service_type.set(req.uint32_service_type.get());
      rsp.bytes_bodybuffer.set(ByteStringMicro.copyFrom(answer(server, req.uint32_service_type.get(), req.bytes_bodybuffer.get().toByteArray())));
      rsp.uint32_result.set(0);
    } catch (InvalidProtocolBufferMicroException e) {
      rsp.uint32_result.set(ERR_BAD_REQUEST);
    } catch (Failure f) {
      rsp.uint32_result.set(f.result);
      if (f.body != null) {
        rsp.bytes_bodybuffer.set(ByteStringMicro.copyFrom(f.body));
      }
    }
    return rsp.toByteArray();
  }

  protected static Group group(TroopServer server, long code, byte[] errorBody) throws Failure {
    Group g = server.group(code);
    if (g == null) {
      throw new Failure(ERR_NO_GROUP, errorBody);
    }
    return g;
  }
}
