// Stand-in for the host's group business observer (results of TroopMemberApiClient and BizTroopHandler).
package com.tencent.mobileqq.app;

import java.util.List;

/**
 * Typed callbacks for group settings changed through TroopMemberApiClient, and group file status.
 */
public class BizTroopObserver implements BusinessObserver {
  public static final int TYPE_SET_ANONYMOUS_CHAT = 1;
  public static final int TYPE_SET_TROOP_PRIVILEGE = 2;
  public static final int TYPE_SET_KNOCK = 3;
  public static final int TYPE_TROOP_FILE_STATUS = 4;
  public static final int TYPE_OPEN_TROOP_DETAIL = 5;
  public static final int TYPE_TROOP_EXTRA_INFO = 6;
  public static final int TYPE_VISITOR_LIST = 7;
  public static final int TYPE_OPERATION = 8;
  public static final int TYPE_GET_VISITORS = 9;
  public static final int TYPE_GET_MEMBER_LIST = 10;

  @Override
  public void onUpdate(int type, boolean isSuccess, Object data) {
    switch (type) {
      case TYPE_SET_ANONYMOUS_CHAT:
        onSetAnonymousChatResult(isSuccess, Boolean.TRUE.equals(((Object[]) data)[1]));
        break;
      case TYPE_SET_TROOP_PRIVILEGE:
        onSetTroopPrivilege(isSuccess, data);
        break;
      case TYPE_SET_KNOCK: {
        Object[] args = (Object[]) data;
        onSetKnockResult(isSuccess, (String) args[0], Boolean.TRUE.equals(args[1]));
        break;
      }
      case TYPE_TROOP_FILE_STATUS:
        onTroopFileStatusUpdate(data);
        break;
      case TYPE_OPEN_TROOP_DETAIL:
        onTroopDetailResult(isSuccess, (Integer) data);
        break;
      case TYPE_TROOP_EXTRA_INFO: {
        Object[] args = (Object[]) data;
        onTroopInfoResult(isSuccess, (String) args[0], Boolean.TRUE.equals(args[1]), (List) args[2]);
        break;
      }
      case TYPE_VISITOR_LIST: {
        Object[] args = (Object[]) data;
        onVisitorListResult(isSuccess, (Integer) args[0], (List) args[1]);
        break;
      }
      case TYPE_OPERATION: {
        Object[] args = (Object[]) data;
        onOperationResult((String) args[0], isSuccess, (String) args[1]);
        break;
      }
      case TYPE_GET_VISITORS: {
        Object[] args = (Object[]) data;
        onGetVisitors(isSuccess, (Integer) args[0], (List) args[1]);
        break;
      }
      case TYPE_GET_MEMBER_LIST: {
        Object[] args = (Object[]) data;
        onGetMemberList(isSuccess, (Integer) args[0], (List) args[1]);
        break;
      }
      default:
        break;
    }
  }

  /** A hot-chat room's members; data: one cmd0x897.GroupVisitorInfo with their uins, nicks and cards. */
  protected void onGetMemberList(boolean isSuccess, int errorCode, List data) {
  }

  /** An open group's card arrived in the friend manager's cache (result: 0, or the server's error). */
  protected void onTroopDetailResult(boolean isSuccess, int result) {
  }

  /** An open group's extra info (activity) arrived; managers are the admins' uins. */
  protected void onTroopInfoResult(boolean isSuccess, String troopUin, boolean needRefresh, List managers) {
  }

  /** data: one cmd0x897.GroupVisitorInfo. */
  protected void onVisitorListResult(boolean isSuccess, int result, List data) {
  }

  protected void onOperationResult(String troopUin, boolean isSuccess, String message) {
  }

  /** data: one cmd0x897.GroupVisitorInfo with the members' uins, nicks and cards. */
  protected void onGetVisitors(boolean isSuccess, int errorCode, List data) {
  }

  protected void onSetAnonymousChatResult(boolean isSuccess, boolean isAllow) {
  }

  /** data: {Long group code} on success, {Long result code} on failure, or null. */
  protected void onSetTroopPrivilege(boolean isSuccess, Object data) {
  }

  /** data: the TroopFileStatusInfo of a group file whose transfer state changed. */
  protected void onTroopFileStatusUpdate(Object data) {
  }

  protected void onSetKnockResult(boolean isSuccess, String troopUin, boolean enabled) {
  }
}
