/*
 * Groups files by a category derived from the file name. Each category is folded into one of five
 * keys, and each key is shown with a string resource label. Groups are ordered by ascending key
 * through GroupKeyComparator, so key 0 comes first and 100 last.
 */
package unnamed;

import android.content.Context;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class FileTypeGrouper extends FileGrouper
{
  public static final int STATE_NONE = 0;
  public static final int STATE_PAUSED = 1;
  public static final int STATE_DOWNLOAD_RESUME = 2;
  public static final int STATE_UPLOAD_RESUME = 3;
  public static final int STATE_UNKNOWN = 100;
  public Context context;
  public Map labelMap;

  public FileTypeGrouper(Context paramContext)
  {
    this.context = paramContext;
  }

  @Override
  public Comparator createComparator()
  {
    return new GroupKeyComparator();
  }

  @Override
  public GroupKey keyOf(FileItem paramFileInfo)
  {
    // The key-to-label table is built on the first call and reused after that.
    if (this.labelMap == null)
    {
      this.labelMap = new HashMap();
      this.labelMap.put(Integer.valueOf(1), Integer.valueOf(2131493480));
      this.labelMap.put(Integer.valueOf(3), Integer.valueOf(2131493481));
      this.labelMap.put(Integer.valueOf(2), Integer.valueOf(2131493482));
      this.labelMap.put(Integer.valueOf(0), Integer.valueOf(2131493483));
      this.labelMap.put(Integer.valueOf(100), Integer.valueOf(2131493484));
    }
    // The file name gives a type, and the type gives a category.
    int i = FileIconUtil.getFileCategory(FileTypeUtil.getFileType(paramFileInfo.fileName));
    int j = 100;
    // Categories 3, 6, 7, 9 and 10 share key 0; any category not listed falls to 100.
    switch (i)
    {
    case 0:
      j = 1;
      break;
    case 1:
      j = 3;
      break;
    case 2:
      j = 2;
      break;
    case 3:
    case 6:
    case 7:
    case 9:
    case 10:
      j = 0;
      break;
    default:
      j = 100;
      break;
    }
    Integer localInteger = (Integer)this.labelMap.get(Integer.valueOf(j));
    // Falls back to the same label as key 100 when a key has no table entry.
    if (null == localInteger)
      localInteger = Integer.valueOf(2131493484);
    return new GroupKey(this.context.getString(localInteger.intValue()), Integer.valueOf(j));
  }
}
