// Stand-in for the host's handle on one cached group file: its uuid in the file manager's cache.
package com.tencent.mobileqq.troop.data;

import com.tencent.mobileqq.troop.utils.TroopFileManager;

import java.util.UUID;

public class TroopFileEntry {
  public final UUID uuid;
  public final TroopFileManager manager;

  public TroopFileEntry(TroopFileManager manager, UUID uuid) {
    this.manager = manager;
    this.uuid = uuid;
  }

  public TroopFileInfo getInfo() {
    return manager.getFileInfo(uuid);
  }
}
