package unnamed;

/**
 * an item with a position
 */
public class PositionedItem 
{
  /** the position */
  public int position;
  /** the data or associated*/
  public Object data;
  /**
   * PositionComparator orders by position only; this flag has no effect on ordering.
   */
  public boolean flagged;
}
