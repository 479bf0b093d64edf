// Stand-in for the host's string helper.
package com.tencent.mobileqq.utils;

public class StringUtil {
  public static boolean isEqual(String a, String b) {
    return a == null ? b == null : a.equals(b);
  }

  public static String makeLogString(Object[] parts) {
    StringBuilder sb = new StringBuilder();
    for (Object part : parts) {
      if (sb.length() > 0) {
        sb.append(", ");
      }
      sb.append(part);
    }
    return sb.toString();
  }
}
