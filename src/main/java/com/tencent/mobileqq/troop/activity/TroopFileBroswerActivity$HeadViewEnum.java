package com.tencent.mobileqq.troop.activity;

/**
 * The states showHeadView switches the list area between.
 */
public enum TroopFileBroswerActivity$HeadViewEnum
{
  LOADING_DATA_VIEW, DEFAULT_VIEW, TRY_TO_REFRESH_VIEW, NOFILE_VIEW, TAB_VIEW, LOADING_FAILED;
}
