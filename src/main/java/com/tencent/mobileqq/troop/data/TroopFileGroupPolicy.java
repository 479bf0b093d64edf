/*
 * Base for grouping strategies: a subclass maps each file to a TroopFileGroupInfo, and generate
 * uses that mapping to build a sorted list of TroopFileGroup. Groups are ordered by
 * createComparator, which compares names unless overridden, and the files inside a group by an
 * optional chain that always ends with upload time.
 */
package com.tencent.mobileqq.troop.data;

import com.tencent.mobileqq.troop.utils.TroopFileManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.TroopFileInfoComparatorChain;

public abstract class TroopFileGroupPolicy {

    /**
     * Returning null leaves the file out of every group.
     */
    abstract public TroopFileGroupInfo groupOf(TroopFileInfo info);

    /**
     * Files whose key objects are equal, by equals and hashCode in a HashMap, share one group.
     * Within a group the order is groupSorter, then the policy's secondary comparator, then upload
     * time; with neither extra comparator, upload time is used alone. Returns null when the policy
     * or its group comparator is null.
     */
    public static List generate(TroopFileManager fmgr, Collection infos, TroopFileGroupPolicy policy,
            Comparator groupSorter) {

        if (policy == null)
            return null;

        Comparator groupComparator = policy.createComparator();

        if (groupComparator == null)
            return null;

        Map data = new HashMap();

        Iterator i = infos.iterator();
        while (i.hasNext()) {
            TroopFileInfo info = (TroopFileInfo) i.next();
            TroopFileGroupInfo key = policy.groupOf(info);
            if (key == null)
                continue;

            TroopFileGroup group = (TroopFileGroup) data.get(key.key);
            if (group == null) {
                group = new TroopFileGroup(key);
                data.put(key.key, group);
            }

            group.addInfo(info, fmgr);
        }

        List comparators = new ArrayList();

        if (groupSorter != null) {
            comparators.add(groupSorter);
        }

        Comparator comparator = policy.createSecondaryComparator();
        if (comparator != null) {
            comparators.add(comparator);
        }

        // always sort the file item by time(last)
        comparator = new TroopFileInfo.UploadTimeComparator();

        if (!comparators.isEmpty()) {
            comparators.add(comparator);
            comparator = new TroopFileInfoComparatorChain(comparators);
        }

        List groups = new ArrayList();
        Iterator iter = data.values().iterator();
        while (iter.hasNext()) {
            TroopFileGroup group = (TroopFileGroup) iter.next();
            group.sort(comparator);
            groups.add(group);
        }

        Collections.sort(groups, groupComparator);

        return groups;
    }

    public Comparator createComparator() {
        return new TroopFileGroup.TextComparator();
    }

    public Comparator createSecondaryComparator() {
        return null;
    }
}
