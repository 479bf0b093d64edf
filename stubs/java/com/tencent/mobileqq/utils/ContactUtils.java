// Stand-in for the host's contact helpers: whether a nickname is worth showing.
package com.tencent.mobileqq.utils;

public class ContactUtils {
  /** A nickname that is set and is not just the uin. */
  public static boolean isValidNick(String nick, String uin) {
    return nick != null && nick.trim().length() > 0 && !nick.trim().equals(uin);
  }
}
