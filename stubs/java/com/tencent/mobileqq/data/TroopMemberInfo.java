// Stand-in for the host's stored record of one group member.
package com.tencent.mobileqq.data;

public class TroopMemberInfo {
  public String troopnick;
}
