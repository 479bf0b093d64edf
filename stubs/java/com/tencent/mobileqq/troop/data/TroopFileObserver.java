// Stand-in for the host's file-service observer interface: list loads and per-file changes.
package com.tencent.mobileqq.troop.data;

import java.util.Collection;

public interface TroopFileObserver {
  void onFileListLoaded(Collection result, boolean initialTab);

  void onFileAdded(TroopFileInfo info);

  void onFileUpdated(TroopFileInfo info);

  void removeFile(TroopFileInfo info);
}
