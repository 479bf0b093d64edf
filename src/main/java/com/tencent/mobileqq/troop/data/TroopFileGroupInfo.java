/*
 * Pairs a group's display name with the key that files are bucketed by.
 */
package com.tencent.mobileqq.troop.data;

public class TroopFileGroupInfo {
    public String name;
    public Object key;

    public TroopFileGroupInfo(String name, Object key) {
        this.name = name;
        this.key = key;
    }

}
