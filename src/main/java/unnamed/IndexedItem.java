/*
 * Mutable record that pairs a payload with an integer position and a selection flag.
 */
package unnamed;

public class IndexedItem {
   public int position;
   public Object payload;
   public boolean selected;
}
