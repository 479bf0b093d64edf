// Stand-in for the host's cached public card of an open group.
package com.tencent.mobileqq.data;

public class OpenTroopInfo {
  public String troopUin;
  public String troopCode;
  public String troopName;
  public String troopIntro;
  public String troopLocation;
  public int troopMemberNum;
  public String troopCoverSkinUrl;
  public int troopFace;
  public int troopDistance;
  public String troopActInfoTitle;
  public String troopActInfoUrl;
  public String troopActInfoSummary;
  public String troopActImageUrl;
  /** Admin uins, each followed by "|". */
  public String troopAdminList;
}
