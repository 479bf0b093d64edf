/*
 * Orders FileGroup objects by label. Null labels come first, and other labels are compared by a
 * sort key that is built once from their pinyin and cached on the group.
 */
package unnamed;

import java.util.Comparator;

// 分组按照拼音排序
public class NameComparator implements Comparator {

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareGroupLabels((FileGroup) arg0, (FileGroup) arg1);
	}

	public int compareGroupLabels(FileGroup store1, FileGroup store2) {
		int cmp;

		if (store1.groupLabel == null) {
			cmp = (store2.groupLabel == null) ? 0 : -1;
		} else if (store2.groupLabel == null) {
			cmp = 1;
		} else {
			// Computed only on first use, then read back from the group.
			if (store1.sortKey == null)
				store1.sortKey = toSortKey(PinyinUtil.toPinyin(
						store1.groupLabel, 1));

			if (store2.sortKey == null)
				store2.sortKey = toSortKey(PinyinUtil.toPinyin(
						store2.groupLabel, 1));

			cmp = store1.sortKey.compareTo(store2.sortKey);
		}
		return cmp;
	}

	/**
	 * 字母打头的加上0,数字打头的加上1,其他的加上2,空的为3,并转为小写
	 */
	public static String toSortKey(String pinyin) {
		// For example, "Doc" gives "0doc", "9a" gives "19a", "_x" gives "2_x", and null or empty
		// gives "3". Letter-led labels therefore sort before digit-led ones, then the rest, then
		// empty.
		if (pinyin == null || pinyin.length() == 0)
			return "3";
		else if (Character.isLetter(pinyin.charAt(0)))
			return "0" + pinyin.toLowerCase();
		else if (Character.isDigit(pinyin.charAt(0)))
			return "1" + pinyin.toLowerCase();
		else
			return "2" + pinyin.toLowerCase();
	}

}
