/*
 * Lookup table that turns each listed TroopFileInfo.StatusEnum ordinal into a case number from 1
 * to 11, in the order SCANNING, NOT_DOWNLOAD, UPLOADING, DOWNLOADING, UPLOAD_SUSPEND,
 * DOWNLOAD_SUSPEND, UPLOADED, DOWNLOADED, UPLOAD_INTERRUPT, DOWNLOAD_INTERRUPT, DELETED. The array
 * is sized by values().length when the class is initialized, so any constant not in that list maps
 * to 0.
 */
package unnamed;

import com.tencent.mobileqq.troop.data.TroopFileInfo;

public class TroopFileStatusSwitchMap {
  /**
   * Indexing with a status's ordinal() gives its case number; for example, DOWNLOADED gives 8
   * while UPLOADED gives 7.
   */
  public static final int[] $SwitchMap$com$tencent$mobileqq$troop$data$TroopFileInfo$StatusEnum = new int[TroopFileInfo.StatusEnum.values().length];

  static {
    // Each store has its own try, so a NoSuchFieldError for one constant leaves just that slot at
    // 0 and does not stop the later stores.
    try {
      $SwitchMap$com$tencent$mobileqq$troop$data$TroopFileInfo$StatusEnum[TroopFileInfo.StatusEnum.SCANNING.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tencent$mobileqq$troop$data$TroopFileInfo$StatusEnum[TroopFileInfo.StatusEnum.NOT_DOWNLOAD.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tencent$mobileqq$troop$data$TroopFileInfo$StatusEnum[TroopFileInfo.StatusEnum.UPLOADING.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tencent$mobileqq$troop$data$TroopFileInfo$StatusEnum[TroopFileInfo.StatusEnum.DOWNLOADING.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tencent$mobileqq$troop$data$TroopFileInfo$StatusEnum[TroopFileInfo.StatusEnum.UPLOAD_SUSPEND.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tencent$mobileqq$troop$data$TroopFileInfo$StatusEnum[TroopFileInfo.StatusEnum.DOWNLOAD_SUSPEND.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tencent$mobileqq$troop$data$TroopFileInfo$StatusEnum[TroopFileInfo.StatusEnum.UPLOADED.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tencent$mobileqq$troop$data$TroopFileInfo$StatusEnum[TroopFileInfo.StatusEnum.DOWNLOADED.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tencent$mobileqq$troop$data$TroopFileInfo$StatusEnum[TroopFileInfo.StatusEnum.UPLOAD_INTERRUPT.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tencent$mobileqq$troop$data$TroopFileInfo$StatusEnum[TroopFileInfo.StatusEnum.DOWNLOAD_INTERRUPT.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tencent$mobileqq$troop$data$TroopFileInfo$StatusEnum[TroopFileInfo.StatusEnum.DELETED.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
  }
}
