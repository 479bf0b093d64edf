/*
 * Turns a collection of FileItem objects into a sorted list of FileGroup objects. Subclasses
 * supply keyOf to bucket items and may override the group and secondary comparators. groupItems
 * buckets the items by key, sorts each group's items with a chained comparator, then sorts the
 * groups themselves.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class FileGrouper {

	public abstract GroupKey keyOf(FileItem item);

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static List groupItems(FileRecordManager infoManager, Collection items, FileGrouper grouper,
			Comparator primaryComparator) {

		// Returns null rather than an empty list when there is no grouper or no group comparator.
		if (grouper == null)
			return null;

		Comparator groupComp = grouper.createComparator();
		if (groupComp == null)
			return null;

		Map groupItemMap = new HashMap();

		for (Iterator itemItr = items.iterator(); itemItr.hasNext();) {

			FileItem item = (FileItem) itemItr.next();
			GroupKey groupKey = grouper.keyOf(item);
			// Items with a null key are left out of every group.
			if (groupKey == null)
				continue;

			// Buckets match by equals on the key, so the first item seen for a key sets the
			// group's label.
			FileGroup group = (FileGroup) groupItemMap.get(groupKey.key);
			if (group == null) {
				group = new FileGroup(groupKey);
				groupItemMap.put(groupKey.key, group);
			}
			group.add(item, infoManager);
		}

		// create comparator
		List comparators = new ArrayList();
		if (primaryComparator != null) {
			comparators.add(primaryComparator);
		}
		Comparator secComp = grouper.createSecondaryComparator();
		if (secComp != null)
			comparators.add(secComp);
		DefaultItemComparator defComp = new DefaultItemComparator();

		Comparator itemComp;
		// The default comparator is appended last so it breaks ties left by the primary and
		// secondary ones; with neither of those, it is used alone.
		if (!comparators.isEmpty()) {
			comparators.add(defComp);
			itemComp = new ComparatorChain(comparators);
		} else
			itemComp = defComp;

		List groups = new ArrayList();
		for (Iterator groupItr = groupItemMap.values().iterator(); groupItr.hasNext();) {
			FileGroup group = (FileGroup) groupItr.next();
			group.sort(itemComp);
			groups.add(group);
		}

		Collections.sort(groups, groupComp);
		return groups;
	}

	public Comparator createComparator() {
		// By default groups are ordered by label through NameComparator; subclasses that group by
		// number override this.
		return new NameComparator();
	}

	public Comparator createSecondaryComparator() {
		return null;
	}
}
