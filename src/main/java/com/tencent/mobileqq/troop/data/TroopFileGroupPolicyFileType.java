/*
 * Sorts troop files into groups by kind of content. groupOf takes the code that
 * FileManagerUtil.GetFileType derives from the file name's extension, folds it onto one of the
 * five FILE_TYPE_* keys, and pairs that key with a label string from the context's resources.
 * createComparator supplies the integer-key comparator that is used with these group ids.
 */
package com.tencent.mobileqq.troop.data;

import android.content.Context;

import com.tencent.mobileqq.filemanager.util.FileManagerUtil;
import com.tencent.mobileqq.filemanager.util.FileUtil;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class TroopFileGroupPolicyFileType extends TroopFileGroupPolicy {
    public static final int FILE_TYPE_DOC = 0;
    public static final int FILE_TYPE_IMAGE = 1;
    public static final int FILE_TYPE_MUSIC = 3;
    public static final int FILE_TYPE_UNKONW = 100;
    public static final int FILE_TYPE_VIDEO = 2;
    public Context context;
    public Map stringResIdMap;

    public TroopFileGroupPolicyFileType(Context context) {
        this.context = context;
    }

    @Override
    public Comparator createComparator() {
        return new TroopFileGroup.IntKeyComparator();
    }

    @Override
    public TroopFileGroupInfo groupOf(TroopFileInfo info) {
        // The key-to-label map is built once, on the first groupOf call, and is reused by every
        // later call.
        if (this.stringResIdMap == null) {
            this.stringResIdMap = new HashMap();
            this.stringResIdMap.put(Integer.valueOf(1), Integer.valueOf(2131493943));
            this.stringResIdMap.put(Integer.valueOf(3), Integer.valueOf(2131493944));
            this.stringResIdMap.put(Integer.valueOf(2), Integer.valueOf(2131493945));
            this.stringResIdMap.put(Integer.valueOf(0), Integer.valueOf(2131493946));
            this.stringResIdMap.put(Integer.valueOf(100), Integer.valueOf(2131493947));
        }
        String ext = FileUtil.getExtension(info.fileName);
        Integer fileExtTypeId = Integer.valueOf(FILE_TYPE_UNKONW);
        int fileType = FileManagerUtil.GetFileType(ext);
        // Worked mapping: GetFileType code 0 becomes 1 (FILE_TYPE_IMAGE), 1 becomes 3
        // (FILE_TYPE_MUSIC), 2 becomes 2 (FILE_TYPE_VIDEO), and 3, 6, 7, 9 or 10 become 0
        // (FILE_TYPE_DOC). Any other code, such as 4, keeps the FILE_TYPE_UNKONW default of 100.
        switch(fileType) {
            case 0:
                fileExtTypeId = Integer.valueOf(1);
                break;
            case 1:
                fileExtTypeId = Integer.valueOf(3);
                break;
            case 2:
                fileExtTypeId = Integer.valueOf(2);
                break;
            case 3:
            case 6:
            case 7:
            case 9:
            case 10:
                fileExtTypeId = Integer.valueOf(0);
                break;
        }
        // All five keys the switch can produce are put into the map above. The null fallback
        // reuses the same label resource that is stored for key 100.
        Integer resId = (Integer) this.stringResIdMap.get(fileExtTypeId);
        if (resId == null) {
            resId = Integer.valueOf(2131493947);
        }
        // The type key is used both as the group id and as the value that the integer-key
        // comparator orders by.
        return new TroopFileGroupInfo(this.context.getString(resId.intValue()), fileExtTypeId.intValue());
    }
}
