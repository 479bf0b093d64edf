/*
 * Orders FileGroup objects by the difference of their Integer keys, treating a null key as 0. For
 * example, keys 0 and 7 give -7, so key 0 sorts first.
 */
package unnamed;

import java.util.Comparator;

public class GroupKeyComparator implements Comparator {

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareGroupKeys((FileGroup) arg0, (FileGroup) arg1);
	}

	public int compareGroupKeys(FileGroup group1, FileGroup group2) {
		return ((group1.groupKey == null) ? 0 : ((Integer) group1.groupKey).intValue()) - 
			((group2.groupKey == null) ? 0 : ((Integer) group2.groupKey).intValue());
	
	}
}
