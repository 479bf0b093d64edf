// Stand-in for the host's file-manager entity of one file.
package com.tencent.mobileqq.filemanager.data;

public class FileManagerEntity {
  public long nSessionId;
  public int nFileType;
  public String strFilePath;
}
