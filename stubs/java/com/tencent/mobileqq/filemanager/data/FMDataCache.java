// Stand-in for the host's file-manager cache of the local files the file viewer pages through.
package com.tencent.mobileqq.filemanager.data;

import java.util.ArrayList;
import java.util.List;

public class FMDataCache {
  private static final List<FileInfo> viewerLocalFiles = new ArrayList<FileInfo>();

  public static synchronized void addFileViewerLocalFiles(List<FileInfo> files) {
    viewerLocalFiles.clear();
    viewerLocalFiles.addAll(files);
  }
}
