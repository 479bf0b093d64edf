/*
 * Adapts a ViewPager to Refreshable, so that calling refresh just tells the pager its data
 * changed.
 */
package unnamed;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.ablum.preview.ViewPager;

public class ViewPagerRefresher implements Refreshable {
   /**
    * The pager is set once at construction and dereferenced on every refresh, so it must not be
    * null.
    */
   final ViewPager pager;

   private ViewPagerRefresher(ViewPager pager) {
      this.pager = pager;
   }

   public ViewPagerRefresher(ViewPager pager, SortEntryComparator comparator) {
      this(pager);
   }

   @Override
   public void refresh() {
      CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZhqyv283+MMLXgqqQkU8y9FxGdz9yq+f2R3CDBurbxkfkp/7/cN3IRQjXiek3uzy2rI/qvLv/7GCnivA/P4xVL0=", 0);
      this.pager.notifyDataChanged();
   }
}
