// Stand-in for the host's row data of a group file search result: the file as the file service keeps it and who uploaded it.
package com.tencent.mobileqq.troop.data;

import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.filemanager.util.FileManagerUtil;
import com.tencent.mobileqq.filemanager.util.FileUtil;

import tencent.im.cs.cmd0x383.cmd0x383;

public class TroopFileSearchByTypeItemData {
  public TroopFileInfo fileInfo;
  public long troopUin;
  public long memberUin;
  public String memberName;

  public TroopFileSearchByTypeItemData(QQAppInterface app, cmd0x383.ApplyFileSearchRspBody.Item item) {
    troopUin = item.uint64_group_code.get();
    memberUin = item.uint64_uploader_uin.get();
    memberName = item.str_uploader_name.get();
    if (item.str_file_path.get().length() == 0) {
      return;
    }
    fileInfo = new TroopFileInfo();
    fileInfo.fileKey = item.str_file_path.get();
    fileInfo.fileName = item.str_file_name.get();
    fileInfo.fileSize = item.uint64_file_size.get();
    fileInfo.type = item.uint32_bus_id.get();
    fileInfo.uploadTime = item.uint32_upload_time.get();
    fileInfo.uploaderUin = (int) memberUin;
    fileInfo.hasThumbnail = FileManagerUtil.GetFileType(FileUtil.getExtension(fileInfo.fileName)) == 0;
  }

  @Override
  public String toString() {
    return "troopUin=" + troopUin + ", memberUin=" + memberUin + ", memberName=" + memberName
        + (fileInfo == null ? "" : ", fileKey=" + fileInfo.fileKey + ", fileName=" + fileInfo.fileName + ", fileSize=" + fileInfo.fileSize);
  }
}
