// Stand-in for the host's group app entry (an app of the group's app panel) as its app manager hands it out.
package com.tencent.mobileqq.troop.data;

public class TroopAIOAppInfo {
  public int appid;
  public String name;
  public String iconUrl;
  /** The oldest host version that runs the app; empty when any version does. */
  public String minVersion;
  public boolean canRemove;
}
