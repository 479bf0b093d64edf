/*
 * Builds lookup tables that turn the ordinal of a PolicyType or HeadViewEnum constant into a fixed
 * case number, so a switch can work on those numbers instead of on ordinals. PolicyType maps
 * FILTER_TIME, FILTER_TYPE and FILTER_UPLOADUIN to 1 to 3. HeadViewEnum maps LOADING_DATA_VIEW,
 * DEFAULT_VIEW, TRY_TO_REFRESH_VIEW, NOFILE_VIEW, TAB_VIEW and LOADING_FAILED to 1 to 6. Each
 * array is sized by values().length when the class is initialized, and any constant not listed
 * keeps the default 0.
 */
package unnamed;

import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;

public class TroopFileBroswerSwitchMap {
  /**
   * Package-private, unlike the public HeadViewEnum table.
   */
  static final int[] $SwitchMap$com$tencent$mobileqq$troop$activity$TroopFileBroswerActivity$PolicyType = new int[TroopFileBroswerActivity.PolicyType.values().length];
  public static final int[] $SwitchMap$com$tencent$mobileqq$troop$activity$TroopFileBroswerActivity$HeadViewEnum;

  static {
    // Each store sits in its own try, so a NoSuchFieldError for a missing constant leaves only
    // that slot at 0 and the later stores still run. For example, if FILTER_TYPE were absent,
    // FILTER_TIME would still map to 1 and FILTER_UPLOADUIN to 3.
    try {
      $SwitchMap$com$tencent$mobileqq$troop$activity$TroopFileBroswerActivity$PolicyType[TroopFileBroswerActivity.PolicyType.FILTER_TIME.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tencent$mobileqq$troop$activity$TroopFileBroswerActivity$PolicyType[TroopFileBroswerActivity.PolicyType.FILTER_TYPE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tencent$mobileqq$troop$activity$TroopFileBroswerActivity$PolicyType[TroopFileBroswerActivity.PolicyType.FILTER_UPLOADUIN.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    // Created inside the static block after the PolicyType entries, because the final field has no
    // initializer.
    $SwitchMap$com$tencent$mobileqq$troop$activity$TroopFileBroswerActivity$HeadViewEnum = new int[TroopFileBroswerActivity.HeadViewEnum.values().length];
    try {
      $SwitchMap$com$tencent$mobileqq$troop$activity$TroopFileBroswerActivity$HeadViewEnum[TroopFileBroswerActivity.HeadViewEnum.LOADING_DATA_VIEW.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tencent$mobileqq$troop$activity$TroopFileBroswerActivity$HeadViewEnum[TroopFileBroswerActivity.HeadViewEnum.DEFAULT_VIEW.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tencent$mobileqq$troop$activity$TroopFileBroswerActivity$HeadViewEnum[TroopFileBroswerActivity.HeadViewEnum.TRY_TO_REFRESH_VIEW.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tencent$mobileqq$troop$activity$TroopFileBroswerActivity$HeadViewEnum[TroopFileBroswerActivity.HeadViewEnum.NOFILE_VIEW.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tencent$mobileqq$troop$activity$TroopFileBroswerActivity$HeadViewEnum[TroopFileBroswerActivity.HeadViewEnum.TAB_VIEW.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$tencent$mobileqq$troop$activity$TroopFileBroswerActivity$HeadViewEnum[TroopFileBroswerActivity.HeadViewEnum.LOADING_FAILED.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
  }
}
