// Stand-in for the host's stored group record, with the fields and flag rules the plug-in uses.
package com.tencent.mobileqq.data;

import android.content.res.Resources;

import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.persistence.Entity;
import com.tencent.mobileqq.persistence.EntityManager;

public class TroopInfo extends Entity {
  public static final long FLAG_NO_TEMP_CONV = 0x10000L;
  public static final long FLAG_NO_DISCUSS = 0x8000L;
  public static final long FLAGEXT3_GAME = 0x10L;
  public static final long FLAGEXT3_HOMEWORK = 0x80L;
  public String uin;
  public String troopuin;
  public String troopcode;
  public String troopname;
  public String troopowneruin;
  public String Administrator;
  public short cGroupOption;
  public short onlyTroopMemberInviteOption;
  public long troopPrivilegeFlag;
  public long dwAppPrivilegeFlag;
  public long dwGroupFlagExt;
  public long dwGroupFlagExt3;
  public long dwTimeStamp;
  public int troopTypeExt;
  public float mTroopNeedPayNumber;
  public int wMemberNum;
  public int wMemberMax;
  public boolean isNewTroop;
  public boolean hasSetNewTroopHead;
  public boolean hasSetNewTroopName;
  public boolean mCanSearchByKeywords;
  public boolean mCanSearchByTroopUin;
  public String joinTroopQuestion;
  public String joinTroopAnswer;

  @Override
  public String getEntityKey() {
    return troopuin;
  }

  /** Whether the account's stored groups hold this group (the host stores them at login). */
  public static boolean isTroopMember(QQAppInterface app, String troopUin) {
    EntityManager em = new QQEntityManagerFactory(app.getCurrentAccountUin()).createEntityManager();
    try {
      return em.find(TroopInfo.class, troopUin) != null;
    } finally {
      em.close();
    }
  }

  public static boolean hasPayPrivilege(long privilegeFlag, int bit) {
    return (privilegeFlag & bit) != 0;
  }

  public boolean isTroopOwner(String memberUin) {
    return memberUin != null && memberUin.equals(troopowneruin);
  }

  public boolean isHomeworkTroop() {
    return (dwGroupFlagExt3 & FLAGEXT3_HOMEWORK) != 0;
  }

  public boolean isGameTroop() {
    return (dwGroupFlagExt3 & FLAGEXT3_GAME) != 0;
  }

  public boolean isAllowCreateTempConv() {
    return (troopPrivilegeFlag & FLAG_NO_TEMP_CONV) == 0;
  }

  public boolean isAllowCreateDiscuss() {
    return (troopPrivilegeFlag & FLAG_NO_DISCUSS) == 0;
  }

  public boolean isOnlyTroopMemberInviteOption() {
    return onlyTroopMemberInviteOption == 4;
  }

  public void setOnlyTroopMemberInviteOption(boolean only) {
    onlyTroopMemberInviteOption = (short) (only ? 4 : 0);
  }

  public String getInviteModeWording(Resources res) {
    if ((troopPrivilegeFlag & 0x100000L) != 0) {
      return res.getString(2131430314);
    }
    if ((troopPrivilegeFlag & 0x6100000L) == 0) {
      return res.getString(2131430315);
    }
    return res.getString(2131430317);
  }
}
