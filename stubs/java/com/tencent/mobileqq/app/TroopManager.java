// Stand-in for the host's group manager (manager 51): a group member's record, read from the server replacement.
package com.tencent.mobileqq.app;

import com.tencent.mobileqq.data.TroopMemberInfo;

import standin.server.Group;
import standin.server.Member;
import standin.server.TroopServer;

public class TroopManager {
  /** The member's record in the group (its group card as troopnick), null for an unknown group or member. */
  public TroopMemberInfo getMemberInfo(String troopUin, String memberUin) {
    try {
      Group group = TroopServer.get().group(Long.parseLong(troopUin));
      Member member = group == null ? null : group.member(Long.parseLong(memberUin));
      if (member == null) {
        return null;
      }
      TroopMemberInfo info = new TroopMemberInfo();
      info.troopnick = member.card;
      return info;
    } catch (NumberFormatException e) {
      return null;
    }
  }
}
