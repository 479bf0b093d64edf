package com.tencent.mobileqq.troop.widget;

/**
 * Base for per-item tags; subclasses carry the position data the listeners receive.
 */
public class SlideGestureSupporter$ListViewBaseInfoTag
{
  protected SlideGestureSupporter$ListViewBaseInfoTag() {}
}
