// Server replacement: troop.admin.modify, making a member an admin (operation 1) or taking it back
// (0). The body is raw: 8-byte group code, 8-byte member uin, 1-byte operation; the answer is a
// 4-byte result, 0 when done.
package standin.server;

import java.nio.ByteBuffer;

public class AdminCommand implements TroopServer.Command {
  public static final int RESULT_BAD_REQUEST = 1;
  public static final int RESULT_NO_GROUP = 2;
  public static final int RESULT_NOT_MEMBER = 3;

  public byte[] handle(TroopServer server, String account, byte[] body) {
    ByteBuffer out = ByteBuffer.allocate(4);
    if (body.length < 17) {
      return out.putInt(RESULT_BAD_REQUEST).array();
    }
    ByteBuffer in = ByteBuffer.wrap(body);
    Group g = server.group(in.getLong());
    Member m = g == null ? null : g.member(in.getLong());
    if (g == null) {
      return out.putInt(RESULT_NO_GROUP).array();
    }
    if (m == null || m.uin == g.owner) {
      return out.putInt(RESULT_NOT_MEMBER).array();
    }
    m.admin = in.get() == 1;
    g.timestamp++;
    return out.putInt(0).array();
  }
}
