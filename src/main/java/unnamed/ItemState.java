/*
 * Wraps a FileInfo with a label, a selection flag and a count, which start as null, false and 0.
 */
package unnamed;

import com.tencent.mobileqq.filemanager.data.FileInfo;

class ItemState {
    final FileInfo fileInfo;

    public ItemState(FileInfo fileInfo) {
        super();
        this.fileInfo = fileInfo;
        label = null;
        selected = false;
        count = 0;
    }

    public String label;
    public boolean selected;
    public int count;
}
