// Stand-in for the host's file-manager centre: holds the controller the preview screen reads a file through.
package com.tencent.mobileqq.filemanager.app;

import com.tencent.mobileqq.troop.data.TroopFilePreviewController;

public class FileManagerCenter {
  private TroopFilePreviewController previewController;

  public void setPreviewController(TroopFilePreviewController controller) {
    previewController = controller;
  }

  public TroopFilePreviewController getPreviewController() {
    return previewController;
  }
}
