/*
 * Lookup tables that turn enum ordinals into fixed case numbers. StatusEnum DELETED, SCANNING,
 * UPLOADING, UPLOAD_SUSPEND, UPLOAD_INTERRUPT and UPLOADED map to 1 to 6, and PolicyType
 * FILTER_TIME, FILTER_TYPE and FILTER_UPLOADUIN map to 1 to 3. Status values not listed here, such
 * as NOT_DOWNLOAD or DOWNLOADED, stay at the default 0.
 */
package unnamed;

import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;
import com.tencent.mobileqq.troop.data.TroopFileInfo;

public class TroopFileItemSwitchMap {
  /**
   * The numbering differs from the status table in TroopFileStatusSwitchMap, where DELETED is 11
   * rather than 1, so a case number has meaning only alongside the table it came from.
   */
  public static final int[] $SwitchMap$com$tencent$mobileqq$troop$data$TroopFileInfo$StatusEnum = new int[TroopFileInfo.StatusEnum.values().length];
  public static final int[] $SwitchMap$com$tencent$mobileqq$troop$activity$TroopFileBroswerActivity$PolicyType;

  static {
    // A NoSuchFieldError for a constant missing at run time is swallowed, which leaves that slot
    // at 0 while the other stores still run.
    try {
      $SwitchMap$com$tencent$mobileqq$troop$data$TroopFileInfo$StatusEnum[TroopFileInfo.StatusEnum.DELETED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tencent$mobileqq$troop$data$TroopFileInfo$StatusEnum[TroopFileInfo.StatusEnum.SCANNING.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tencent$mobileqq$troop$data$TroopFileInfo$StatusEnum[TroopFileInfo.StatusEnum.UPLOADING.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tencent$mobileqq$troop$data$TroopFileInfo$StatusEnum[TroopFileInfo.StatusEnum.UPLOAD_SUSPEND.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tencent$mobileqq$troop$data$TroopFileInfo$StatusEnum[TroopFileInfo.StatusEnum.UPLOAD_INTERRUPT.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tencent$mobileqq$troop$data$TroopFileInfo$StatusEnum[TroopFileInfo.StatusEnum.UPLOADED.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    // Sized and assigned here because the final field has no initializer.
    $SwitchMap$com$tencent$mobileqq$troop$activity$TroopFileBroswerActivity$PolicyType = new int[TroopFileBroswerActivity.PolicyType.values().length];
    try {
      $SwitchMap$com$tencent$mobileqq$troop$activity$TroopFileBroswerActivity$PolicyType[TroopFileBroswerActivity.PolicyType.FILTER_TIME.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tencent$mobileqq$troop$activity$TroopFileBroswerActivity$PolicyType[TroopFileBroswerActivity.PolicyType.FILTER_TYPE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tencent$mobileqq$troop$activity$TroopFileBroswerActivity$PolicyType[TroopFileBroswerActivity.PolicyType.FILTER_UPLOADUIN.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
