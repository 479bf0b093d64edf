/*
 * Combines a list of comparators into one ordering of TroopFileInfo values; compare just delegates
 * to compareFiles.
 */
package unnamed;

import com.tencent.mobileqq.troop.data.TroopFileInfo;

import java.util.Comparator;
import java.util.List;

public class TroopFileInfoComparatorChain
  implements Comparator<TroopFileInfo>
{
  public List<Comparator> comparators;
  
  public TroopFileInfoComparatorChain(List<Comparator> paramList)
  {
    this.comparators = paramList;
  }
  
  public int compare(TroopFileInfo paramTroopFileInfo1, TroopFileInfo paramTroopFileInfo2)
  {
    return compareFiles(paramTroopFileInfo1, paramTroopFileInfo2);
  }
  
  // the first non-null comparator with a non-zero result decides the order
  public int compareFiles(TroopFileInfo paramTroopFileInfo1, TroopFileInfo paramTroopFileInfo2)
  {
    // An empty list, a list with only null entries, or all comparators returning 0 makes two files
    // equal. For example, if the first returns 0 and the second returns -2, the result is -2. The
    // list is read on every call, so changes to the public field take effect at the next
    // comparison.
    for (Comparator localComparator : this.comparators)
    {
      if (localComparator == null) {
        continue;
      }
      int i = localComparator.compare(paramTroopFileInfo1, paramTroopFileInfo2);
      if (i != 0) {
        return i;
      }
    }
    return 0;
  }
}
