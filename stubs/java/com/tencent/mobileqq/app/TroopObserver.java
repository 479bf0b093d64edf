// Stand-in for the host's group observer.
package com.tencent.mobileqq.app;

import android.os.Bundle;

import java.util.List;

/**
 * Typed callbacks for the host's group services (TroopMemberApiClient updates) and for TroopServlet replies.
 */
public class TroopObserver implements BusinessObserver, mqq.observer.BusinessObserver {
  public static final int TYPE_TROOP_ADMIN_LIST = 1;
  public static final int TYPE_TROOP_INFO_UPDATE = 2;
  public static final int TYPE_TROOP_MANAGE_INFO = 3;
  public static final int TYPE_MODIFY_TROOP_INFO = 4;
  public static final int TYPE_SORT_TROOP_APP_LIST = 5;

  @Override
  public void onUpdate(int type, boolean isSuccess, Object data) {
    Object[] args = (Object[]) data;
    switch (type) {
      case TYPE_TROOP_ADMIN_LIST:
        onGetTroopAdminList(isSuccess, (String) args[0], (List) args[1]);
        break;
      case TYPE_TROOP_INFO_UPDATE:
        onTroopInfoUpdate(isSuccess, (String) args[0], (Integer) args[1]);
        break;
      case TYPE_TROOP_MANAGE_INFO:
        onGetTroopManageInfo(isSuccess, (String) args[0], (Integer) args[1]);
        break;
      case TYPE_MODIFY_TROOP_INFO:
        onModifyTroopInfo(isSuccess, (String) args[0]);
        break;
      case TYPE_SORT_TROOP_APP_LIST:
        onSortedTroopAppList((Boolean) args[0]);
        break;
      default:
        break;
    }
  }

  @Override
  public void onReceive(int type, boolean isSuccess, Bundle bundle) {
    if (type == TroopServlet.COMMAND_MODIFY_ADMIN) {
      onModifyTroopAdmin(isSuccess, bundle.getString("troop_code"), bundle.getString("troop_member_uin"),
          bundle.getByte("operation"));
    }
  }

  /** admins: the group's admins (owner not included) as TroopMemberListActivity.TroopAdmin. */
  protected void onGetTroopAdminList(boolean isSuccess, String troopUin, List admins) {
  }

  /** changes: bits of what differs from the stored record, see TroopMemberApiClient.CHANGED_*. */
  protected void onTroopInfoUpdate(boolean isSuccess, String troopUin, int changes) {
  }

  protected void onGetTroopManageInfo(boolean isSuccess, String troopUin, int maxAdminNum) {
  }

  protected void onModifyTroopInfo(boolean isSuccess, String troopUin) {
  }

  /** The server's answer to TroopAppMgr.sortTroopAppList. */
  protected void onSortedTroopAppList(Boolean isSuccess) {
  }

  /** operation: 1 makes the member an admin, 0 takes it back. */
  protected void onModifyTroopAdmin(boolean isSuccess, String troopUin, String memberUin, byte operation) {
  }
}
