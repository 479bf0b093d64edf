// Stand-in for the host's nearby-group record (JCE), as the join flow takes it.
package NearbyGroup;

public final class GroupInfo {
  public int lCode;
  public String strName;
  public String strLocation;
  public int iMemberCnt;
  public String strIntro;
  public int iFaceId;
  public boolean bIsMember;
  public int iDistance;
  public int iMaxMember;
  public long lUin;
  public int iLevel;
  public int iFlag;
  public long lTime1;
  public long lTime2;
  public long lTime3;

  public GroupInfo(int lCode, String strName, String strLocation, int iMemberCnt, String strIntro, int iFaceId,
      boolean bIsMember, int iDistance, int iMaxMember, long lUin, int iLevel, int iFlag, long lTime1, long lTime2,
      long lTime3) {
    this.lCode = lCode;
    this.strName = strName;
    this.strLocation = strLocation;
    this.iMemberCnt = iMemberCnt;
    this.strIntro = strIntro;
    this.iFaceId = iFaceId;
    this.bIsMember = bIsMember;
    this.iDistance = iDistance;
    this.iMaxMember = iMaxMember;
    this.lUin = lUin;
    this.iLevel = iLevel;
    this.iFlag = iFlag;
    this.lTime1 = lTime1;
    this.lTime2 = lTime2;
    this.lTime3 = lTime3;
  }
}
