/*
 * A named bucket of troop files built by TroopFileGroupPolicy.generate, holding the display name
 * and the policy key it was grouped under. Two comparators order buckets: one by integer key, one
 * by the spelled-out form of the name.
 */
package com.tencent.mobileqq.troop.data;

import com.tencent.mobileqq.utils.ChnToSpell;

import java.util.Comparator;

public class TroopFileGroup extends TroopFileList {
    public String name;
    public String spellKey;
    public Object sortKey;

    /**
     * The name and sort key come from the group info of the file that first created the bucket.
     */
    public TroopFileGroup(TroopFileGroupInfo key) {
        this.name = key.name;
        this.sortKey = key.key;
    }

    /**
     * 按数值大小排序
     */
    public static class IntKeyComparator implements Comparator {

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
         * A null key counts as 0, and the result is the plain difference: keys 7 and 30 give -23,
         * so the group with key 7 sorts first.
         */
        public int compareByKey(TroopFileGroup left, TroopFileGroup right) {
            int lValue = ((left.sortKey == null) ? (0) : ((Integer) left.sortKey).intValue());
            int rValue = ((right.sortKey == null) ? (0) : ((Integer) right.sortKey).intValue());
            return lValue - rValue;
        }
    }

    /**
     * 按拼音大小排序
     */
    public static class TextComparator implements Comparator {

        /**
         * {@inheritDoc}
         *
         * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
         */
        @Override
        public int compare(Object arg0, Object arg1) {
            return compareByName((TroopFileGroup) arg0, (TroopFileGroup) arg1);
        }

        /**
         * The prefix orders classes of names: a leading letter gets 0, a digit 1, anything else 2,
         * and a null or empty spelling 3. So "Abc" becomes "0abc" and sorts before any digit-led
         * key. The class is judged on the first character before lowercasing.
         */
        public static String prepare(String pinyin) {
            if (pinyin == null || pinyin.length() == 0) {
                return "3";
            }

            char first = pinyin.charAt(0);
            pinyin = pinyin.toLowerCase();

            if (Character.isLetter(first)) {
                return "0" + pinyin;
            } else if (Character.isDigit(first)) {
                return "1" + pinyin;
            } else {
                return "2" + pinyin;
            }
        }

        /**
         * Null names sort before any named group. Each group's spelling is computed once with
         * ChnToSpell, passed through prepare, cached in spellKey, and then compared as a plain
         * string.
         */
        public int compareByName(TroopFileGroup left, TroopFileGroup right) {
            if (left.name == null) {
                return (right.name == null) ? (0) : (-1);
            } else if (right.name == null) {
                return 1;
            }

            if (left.spellKey == null) {
                String p = ChnToSpell.MakeSpellCode(left.name, 1);
                left.spellKey = prepare(p);
            }

            if (right.spellKey == null) {
                String p = ChnToSpell.MakeSpellCode(right.name, 1);
                right.spellKey = prepare(p);
            }

            return left.spellKey.compareTo(right.spellKey);
        }
    }
}
