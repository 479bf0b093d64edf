package com.tencent.mobileqq.troop.activity;

/**
 * Tag of a pull-refresh header: whether a refresh is running and whether the pull was released.
 */
public class TroopFileBroswerActivity$OverScrollViewTag
{
  public boolean refreshing = false;
  public boolean released = false;
}
