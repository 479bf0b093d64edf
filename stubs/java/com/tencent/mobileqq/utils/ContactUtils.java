// Stand-in for the host's contact helpers: whether a nickname is worth showing, and a user's name as
// the account sees it (the remark for a friend, else the nickname from the server).
package com.tencent.mobileqq.utils;

import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.model.FriendManager;

import standin.server.TroopServer;

public class ContactUtils {
  /** A nickname that is set and is not just the uin. */
  public static boolean isValidNick(String nick, String uin) {
    return nick != null && nick.trim().length() > 0 && !nick.trim().equals(uin);
  }

  public static String getNickName(QQAppInterface app, String uin) {
    String remark = ((FriendManager) app.getManager(QQAppInterface.FRIEND_MANAGER)).getFriendRemark(uin);
    if (remark != null) {
      return remark;
    }
    try {
      return TroopServer.get().nick(Long.parseLong(uin));
    } catch (NumberFormatException e) {
      return uin;
    }
  }
}
