package com.tencent.mobileqq.troop.data;

import java.util.Comparator;

/**
 * 按数值大小排序
 */
public class TroopFileGroup$IntKeyComparator implements Comparator {

    /**
     * {@inheritDoc}
     *
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    @Override
    public int compare(Object arg0, Object arg1) {
        return compareByKey((TroopFileGroup) arg0, (TroopFileGroup) arg1);
    }

    /**
     * Null keys count as 0; non-null keys must be Integer. Subtraction is exact for the day keys 0
     * to 730, but values far apart could overflow.
     */
    public int compareByKey(TroopFileGroup left, TroopFileGroup right) {
        int lValue = ((left.sortKey == null) ? (0) : ((Integer) left.sortKey).intValue());
        int rValue = ((right.sortKey == null) ? (0) : ((Integer) right.sortKey).intValue());
        return lValue - rValue;
    }
}
