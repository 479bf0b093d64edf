// Stand-in for the host's main-process app interface. The plug-in's process has no face cache of
// the host, so a face path is only known after the host answered the face broadcast.
package com.tencent.mobileqq.app;

public class QQAppInterface {
  public static String getFaceFilePath(String uin) {
    return null;
  }
}
