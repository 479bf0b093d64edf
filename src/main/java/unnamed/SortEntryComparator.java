/*
 * Orders IndexedItem objects by ascending position; the untyped compare casts both arguments, so a
 * non-IndexedItem throws ClassCastException.
 */
package unnamed;

import com.tencent.mobileqq.app.utils.CrowdLogCat;

import java.util.Comparator;

public final class SortEntryComparator implements Comparator {
   public int compareEntries(IndexedItem first, IndexedItem second) {
      CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZhqyv283+MMLXgqqQkU8y9H4edNsA1ODZbxzXTdxvf9oXT9R+gqzGwsbfIWUsgzTj916YVpqlPa5", 0);
      // Positions 3 and 7 give -4, which places the first item earlier.
      return first.position - second.position;
   }

   @Override
   public int compare(Object first, Object second) {
      return this.compareEntries((IndexedItem)first, (IndexedItem)second);
   }
}
