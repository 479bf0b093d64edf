package unnamed;

import java.util.Comparator;

/**
 * comparator use to compare two PositionedItem
 *
 */
public final class PositionComparator implements Comparator {

	@Override
	public int compare(Object first, Object second) {
		PositionedItem first1 = (PositionedItem) first;
		PositionedItem second1 = (PositionedItem) second;
		return comparePosition(first1, second1);
	}

	/**
	 * compares two PositionedItem objects by position
	 */
	public int comparePosition(PositionedItem paramPositionedItem1,
			PositionedItem PositionedItem2) {
		// Ascending order, e.g. 2 against 5 gives -3. Positions must be close enough that their
		// difference fits in an int.
		return paramPositionedItem1.position - PositionedItem2.position;
	}
}
