/*
 * Base type for the per-item data that touch target providers hand back.
 */
package unnamed;

/**
 * Item数据持有对象的基类
 */

public class BaseItemHolder {

    protected BaseItemHolder() {
    }
}
