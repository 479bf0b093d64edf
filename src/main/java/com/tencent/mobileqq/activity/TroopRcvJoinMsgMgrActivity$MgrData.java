/*
 * Holds one manager's uin, name and join-message flags, and orders managers by asking the
 * enclosing activity's troopInfo which uin is the owner.
 */
package com.tencent.mobileqq.activity;

import com.tencent.mobileqq.PreciseLogCat_raven;

import java.io.Serializable;

public class TroopRcvJoinMsgMgrActivity$MgrData
    implements Serializable, Comparable
{
  public boolean isRcvJoinMsg = true;
  /**
   * Field initializers run in order, so this copy starts as true.
   */
  public boolean modifiedRcvJoinMsg = this.isRcvJoinMsg;
  public String mgrName;
  public String mgrUin;
  final TroopRcvJoinMsgMgrActivity activity;
  
  public TroopRcvJoinMsgMgrActivity$MgrData(TroopRcvJoinMsgMgrActivity paramTroopRcvJoinMsgMgrActivity)
  {
    this.activity = paramTroopRcvJoinMsgMgrActivity;
  }
  
  @Override
  public int compareTo(Object paramObject)
  {
    // Casts and hands off to the typed overload; a non-MgrData argument throws ClassCastException.
    return compareTo((TroopRcvJoinMsgMgrActivity$MgrData)paramObject);
  }
  
  // Sorts the group owner before other managers, otherwise compares names ignoring case
  public int compareTo(TroopRcvJoinMsgMgrActivity$MgrData paramMgrData)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzfVYXIM5609qiQW9O6F4nP6sfsREdFhBDjwYWkFSnqyOhRbkRfwuln8yv3IT4E6uJ9V/J5URSBs2P");
    if ((this.activity.troopInfo.isTroopOwner(this.mgrUin)) || (this.activity.troopInfo.isTroopOwner(paramMgrData.mgrUin))) {
      // The arguments are swapped so the owner sorts first: this owner, other not gives
      // compare(false, true) = -1.
      return Boolean.compare(this.activity.troopInfo.isTroopOwner(paramMgrData.mgrUin), this.activity.troopInfo.isTroopOwner(this.mgrUin));
    }
    if ((this.mgrName != null) && (paramMgrData.mgrName != null)) {
      return this.mgrName.compareToIgnoreCase(paramMgrData.mgrName);
    }
    // A null name on either side counts as equal.
    return 0;
  }
}
