// Server replacement: OidbSvc.0x568_9, whether a group can be found only by its number. The body is
// raw: the group code's low 32 bits (big-endian) and the option byte (1 = by number only).
package standin.server;

import java.nio.ByteBuffer;

public class SearchOptionCommand extends OidbCommand {
  public static final long FLAGEXT_SEARCH_BY_NUMBER_ONLY = 0x400L;

  @Override
  protected byte[] answer(TroopServer server, int serviceType, byte[] body) throws Failure {
    if (body.length < 5) {
      throw new Failure(ERR_BAD_REQUEST, null);
    }
    ByteBuffer in = ByteBuffer.wrap(body);
    int code = in.getInt();
    byte option = in.get();
    for (Group g : server.groups.values()) {
      if ((int) g.code == code) {
        g.searchOption = option;
        g.flagExt = GroupOptionCommand.masked(g.flagExt, FLAGEXT_SEARCH_BY_NUMBER_ONLY, option == 1 ? FLAGEXT_SEARCH_BY_NUMBER_ONLY : 0);
        g.timestamp++;
        return new byte[0];
      }
    }
    throw new Failure(ERR_NO_GROUP, null);
  }
}
