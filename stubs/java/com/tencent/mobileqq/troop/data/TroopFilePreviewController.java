// Stand-in for the host's online preview source of a group file: reads the file's bytes from the
// server replacement for the preview screen.
package com.tencent.mobileqq.troop.data;

import com.tencent.mobileqq.app.QQAppInterface;

import standin.server.GroupFiles;
import standin.server.TroopServer;

public class TroopFilePreviewController {
  public final long troopUin;
  public final TroopFileStatusInfo statusInfo;

  public TroopFilePreviewController(QQAppInterface app, long troopUin, TroopFileStatusInfo statusInfo) {
    this.troopUin = troopUin;
    this.statusInfo = statusInfo;
  }

  /** The file's bytes, or null when the server no longer has it. */
  public byte[] loadContent() {
    try {
      return TroopServer.get().files.download(troopUin, statusInfo.remotePath);
    } catch (GroupFiles.GroupFileException e) {
      return null;
    }
  }
}
