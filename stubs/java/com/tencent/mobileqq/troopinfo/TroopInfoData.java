// Stand-in for the host's group-settings view model: a group's record as the settings screens show it.
package com.tencent.mobileqq.troopinfo;

import android.content.res.Resources;
import android.text.TextUtils;

import com.tencent.mobileqq.data.TroopInfo;

public class TroopInfoData {
  public static final int STAT_OWNER = 0;
  public static final int STAT_ADMIN = 1;
  public static final int STAT_MEMBER = 2;
  public static final int STAT_NOT_MEMBER = 3;
  public String troopUin;
  public String troopCode;
  public String troopName;
  public boolean isMember;
  public boolean bOwner;
  public boolean bAdmin;
  public int troopTypeExt;
  public int tribeStatus;
  public int modifyCount;
  public long tribeId;
  public String tribeName;
  public short cGroupOption;
  public short onlyTroopMemberInviteOption;
  public String troopAuthen;
  public int mTroopPrivilegeFlag;
  public float mTroopNeedPayNumber;
  public int nGroupFlagExt;
  public String troopLocation;
  public int troopLat;
  public int troopLon;
  public int cityId;
  public int wMemberNum;
  public boolean isNewTroop;
  public long dwGroupClassExt;
  public int inviteMode;
  public String inviteModeDescription;
  public String troopface;
  public String troopMemo;
  public String mRichFingerMemo;

  /** Fills the fields from the stored record, with the join-type text read from res. */
  public void updateForTroopChatSetting(TroopInfo info, Resources res, String myUin) {
    if (info == null) {
      return;
    }
    updateForTroopInfo(info, myUin);
    troopAuthen = joinTypeText(res);
    inviteModeDescription = info.getInviteModeWording(res);
  }

  public void updateForTroopInfo(TroopInfo info, String myUin) {
    if (info == null) {
      return;
    }
    troopUin = info.troopuin;
    troopCode = info.troopcode;
    troopName = info.troopname;
    bOwner = info.isTroopOwner(myUin);
    bAdmin = !bOwner && isListed(info.Administrator, myUin);
    troopTypeExt = info.troopTypeExt;
    cGroupOption = info.cGroupOption;
    onlyTroopMemberInviteOption = info.onlyTroopMemberInviteOption;
    inviteMode = onlyTroopMemberInviteOption == 4 ? 4 : cGroupOption;
    mTroopPrivilegeFlag = (int) info.troopPrivilegeFlag;
    mTroopNeedPayNumber = info.mTroopNeedPayNumber;
    nGroupFlagExt = (int) info.dwGroupFlagExt;
    wMemberNum = info.wMemberNum;
    isNewTroop = info.isNewTroop;
  }

  /** The role code the host's statistics use: STAT_OWNER, STAT_ADMIN, STAT_MEMBER or STAT_NOT_MEMBER. */
  public int getStatOption() {
    if (!isMember) {
      return STAT_NOT_MEMBER;
    }
    return bOwner ? STAT_OWNER : bAdmin ? STAT_ADMIN : STAT_MEMBER;
  }

  private String joinTypeText(Resources res) {
    if (onlyTroopMemberInviteOption == 4) {
      return res.getString(2131433927);
    }
    switch (cGroupOption) {
      case 1:
        return res.getString(2131433923);
      case 2:
        return res.getString(2131433925);
      case 3:
        return res.getString(2131433928);
      case 4:
        return res.getString(2131433929);
      case 5:
        return res.getString(2131433930);
      default:
        return "";
    }
  }

  private static boolean isListed(String uins, String uin) {
    if (TextUtils.isEmpty(uins) || TextUtils.isEmpty(uin)) {
      return false;
    }
    for (String s : uins.split("\\|")) {
      if (uin.equals(s.trim())) {
        return true;
      }
    }
    return false;
  }
}
