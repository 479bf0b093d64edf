// Stand-in for the host's transfer status of one group file, as pushed to the screens' observers.
package com.tencent.mobileqq.troop.data;

import java.util.UUID;

public class TroopFileStatusInfo {
  public UUID uuid;
  public TroopFileInfo.StatusEnum status;
  public String fileName;
  public long fileSize;
  public long transferredSize;
  public String localFile;
  public String localFileName;
  public String thumbnailFile;
  public String detail;
  public long troopUin;
  public String url;
  public String remotePath;
  public int busId;
}
