/*
 * Pairs a display name with the key that FileGrouper uses to bucket items and that comparators may
 * order by.
 */
package unnamed;

public class GroupKey {

    public GroupKey(String name, Object key) {
        this.name = name;
        this.key = key;
    }

    public String name;
    public Object key;
}
