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
  /** inviteMode: anyone may join (1), no one may join (4), members may invite (2), members may not invite (5). */
  public static final int INVITE_ANYONE_JOINS = 1;
  public static final int INVITE_BY_MEMBERS = 2;
  public static final int INVITE_NO_ONE_JOINS = 4;
  public static final int INVITE_NOT_BY_MEMBERS = 5;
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
    inviteMode = info.cGroupOption == 1 ? INVITE_ANYONE_JOINS : info.cGroupOption == 3 ? INVITE_NO_ONE_JOINS
        : (info.dwGroupFlagExt & 0x80L) == 0 ? INVITE_BY_MEMBERS : INVITE_NOT_BY_MEMBERS;
    inviteModeDescription = inviteModeDescription(inviteMode);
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

  private static String inviteModeDescription(int mode) {
    switch (mode) {
      case INVITE_ANYONE_JOINS:
        return "本群允许任何人加入，成员邀请好友无需审核。";
      case INVITE_NO_ONE_JOINS:
        return "本群不允许任何人加入，成员不能邀请好友。";
      case INVITE_BY_MEMBERS:
        return "群成员可以邀请好友加群，按成员邀请方式审核。";
      default:
        return "只有群主和管理员可以邀请好友加群。";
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
