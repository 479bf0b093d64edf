// Stand-in for the host's small helpers.
package com.tencent.mobileqq.util;

public class Utils {
  public static boolean equalsWithNullCheck(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }
}
