// Stand-in for the host's profile-card observer: told when the account's own nickname was set.
package com.tencent.mobileqq.app;

public class CardObserver implements BusinessObserver {
  public static final int TYPE_SET_NICK = 1;

  @Override
  public void onUpdate(int type, boolean isSuccess, Object data) {
    if (type == TYPE_SET_NICK) {
      onSetNick(isSuccess, (String) data);
    }
  }

  protected void onSetNick(boolean isSuccess, String nick) {
  }
}
