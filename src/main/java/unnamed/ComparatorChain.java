/*
 * Combines several comparators into one ordering over FileItem objects. compareItems asks each
 * comparator in list order and returns the first non-zero result, so later comparators only break
 * ties left by earlier ones.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

class ComparatorChain implements Comparator {
	public List comparators;
	
	public ComparatorChain(List comparators) {
		this.comparators = comparators;
	}
	
	@Override
	public int compare(Object arg0, Object arg1) {
		return compareItems((FileItem) arg0, (FileItem) arg1);
	}

	public int compareItems(FileItem info1, FileItem info2) {
		for (Iterator itr = comparators.iterator(); itr.hasNext();) {
			Comparator comp = (Comparator) itr.next();
			// Null entries are skipped, and an empty or all-tie list gives 0.
			if (comp != null) {
				int cmp = comp.compare(info1, info2);
				if (cmp != 0)
					return cmp;
			}
		}
		return 0;
	}
}
