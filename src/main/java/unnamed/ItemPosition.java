/*
 * Item data holding only an item's list position.
 */
package unnamed;

public class ItemPosition extends BaseItemHolder {

    public int position = 0;

    ItemPosition(int position) {
        this.position = position;
    }
}
