// Stand-in for the host's hot-chat manager: whether a group is a hot-chat room (from the server).
package com.tencent.mobileqq.app;

import standin.server.Group;
import standin.server.TroopServer;

public class HotChatManager {
  public boolean isHotChatTroop(String troopCode) {
    Group g = TroopServer.get().group(troopCode);
    return g != null && g.hotChat;
  }
}
