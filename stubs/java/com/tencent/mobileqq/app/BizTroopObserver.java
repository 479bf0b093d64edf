// Stand-in for the host's group business observer.
package com.tencent.mobileqq.app;

/**
 * Typed callbacks for group settings changed through TroopMemberApiClient, and group file status.
 */
public class BizTroopObserver implements BusinessObserver {
  public static final int TYPE_SET_ANONYMOUS_CHAT = 1;
  public static final int TYPE_SET_TROOP_PRIVILEGE = 2;
  public static final int TYPE_SET_KNOCK = 3;
  public static final int TYPE_TROOP_FILE_STATUS = 4;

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
      default:
        break;
    }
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
