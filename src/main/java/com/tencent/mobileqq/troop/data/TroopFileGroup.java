package com.tencent.mobileqq.troop.data;

public class TroopFileGroup extends TroopFileList {
    public String name;
    /**
     * Filled lazily by TextComparator and cached.
     */
    public String spellKey;
    public Object sortKey;

    public TroopFileGroup(TroopFileGroupInfo key) {
        this.name = key.name;
        this.sortKey = key.key;
    }
}
