// Stand-in for the host's record of one group file as the file service keeps it (server fields and transfer state).
package com.tencent.mobileqq.troop.data;

import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.troop.utils.TroopFileUtils;

import java.util.Comparator;
import java.util.UUID;

public class TroopFileInfo {
  public enum StatusEnum {
    SCANNING, UPLOADING, UPLOAD_SUSPEND, UPLOAD_INTERRUPT, UPLOADED, DOWNLOADING, DOWNLOAD_SUSPEND,
    DOWNLOAD_INTERRUPT, DOWNLOADED, NOT_DOWNLOAD, OTHER_UPLOADING, DELETED;

    public static boolean isUploadingStatus(StatusEnum status) {
      return status == SCANNING || status == UPLOADING || status == UPLOAD_SUSPEND || status == UPLOAD_INTERRUPT;
    }
  }

  /** Newest upload first. */
  public static class UploadTimeComparator implements Comparator<TroopFileInfo> {
    public int compare(TroopFileInfo left, TroopFileInfo right) {
      return Integer.compare(right.uploadTime, left.uploadTime);
    }
  }

  public UUID uuid;
  public UUID fileId;
  public String fileKey;
  public String fileName;
  public long fileSize;
  public long transferredSize;
  public int uploadTime;
  public int expireTime;
  public int type = 102;
  public StatusEnum status = StatusEnum.NOT_DOWNLOAD;
  public boolean justUploaded;
  public boolean hasThumbnail;
  public String thumbnailPath;
  public int uploaderUin;
  public String localFile;

  public String getUploaderUin() {
    return String.valueOf(uploaderUin & 0xffffffffL);
  }

  public String getUploaderName(QQAppInterface app, long troopUin) {
    return TroopMemberListRefresher.getMemberName(troopUin, uploaderUin & 0xffffffffL);
  }

  public String getUploaderDisplayName(QQAppInterface app, long troopUin) {
    return getUploaderName(app, troopUin);
  }

  /** The group's owner or an admin, or the file's uploader, may delete it. */
  public boolean canOperate(QQAppInterface app, long troopUin) {
    return TroopFileUtils.IsTroopAdmin(app, troopUin) || app.getCurrentAccountUin().equals(getUploaderUin());
  }
}
