// Stand-in for the host's file helpers: file name extension and readable sizes.
package com.tencent.mobileqq.filemanager.util;

import java.util.Locale;

public class FileUtil {
  /** The extension with its dot (".txt"), or "" when the name has none. */
  public static String getExtension(String name) {
    if (name == null) {
      return "";
    }
    int dot = name.lastIndexOf('.');
    return dot < 0 || name.indexOf('/', dot) >= 0 ? "" : name.substring(dot).toLowerCase(Locale.ROOT);
  }

  public static String filesizeToString(long size) {
    if (size < 1024) {
      return size + "B";
    }
    if (size < 1024 * 1024) {
      return String.format(Locale.ROOT, "%.2fKB", size / 1024.0);
    }
    if (size < 1024L * 1024 * 1024) {
      return String.format(Locale.ROOT, "%.2fMB", size / (1024.0 * 1024));
    }
    return String.format(Locale.ROOT, "%.2fGB", size / (1024.0 * 1024 * 1024));
  }
}
