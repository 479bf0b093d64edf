// Stand-in for the host's local file record as the file picker returns it.
package com.tencent.mobileqq.filemanager.data;

public class FileInfo {
  private String name;
  private String path;
  private long size;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public long getSize() {
    return size;
  }

  public void setSize(long size) {
    this.size = size;
  }
}
