// Stand-in for the host's friend-list handler: a group's member list by identity (OIDB 0x899),
// answered from the server replacement and posted to FriendListObserver.
package com.tencent.mobileqq.app;

import java.util.ArrayList;
import java.util.List;

import standin.server.Group;
import standin.server.Member;
import standin.server.TroopServer;
import tencent.im.oidb.cmd0x899.oidb_0x899;

public class FriendListHandler extends BusinessHandler {
  /** Identify flag 2: the owner and the admins; any other flag: every member. */
  public static final int FLAG_ADMINS = 2;
  private final QQAppInterface app;

  public FriendListHandler(QQAppInterface app) {
    this.app = app;
  }

  public void requestTroopMemberList(long troopUin, long startUin, int identifyFlag, List<Long> uins, int memberNum,
      int filterMethod) {
    Group g = TroopServer.get().groupByUin(troopUin);
    List<oidb_0x899.memberlist> list = new ArrayList<oidb_0x899.memberlist>();
    if (g == null) {
      app.notifyObservers(FriendListObserver.class, FriendListObserver.TYPE_OIDB_0X899_0, false,
          new Object[] {troopUin, identifyFlag, list, 0L, 0, "该群不存在"});
      return;
    }
    for (Member m : g.members) {
      if (m.uin < startUin || (identifyFlag == FLAG_ADMINS && !m.admin && m.uin != g.owner)) {
        continue;
      }
      oidb_0x899.memberlist item = new oidb_0x899.memberlist();
      item.uint64_member_uin.set(m.uin);
      item.uint32_privilege.set(m.uin == g.owner ? 1 : m.admin ? 2 : 0);
      list.add(item);
    }
    app.notifyObservers(FriendListObserver.class, FriendListObserver.TYPE_OIDB_0X899_0, true,
        new Object[] {troopUin, identifyFlag, list, 0L, list.size(), ""});
  }
}
