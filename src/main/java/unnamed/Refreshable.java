/*
 * Single-method callback contract; ViewPagerRefresher implements it by notifying a ViewPager that
 * its data changed.
 */
package unnamed;

public interface Refreshable {
   void refresh();
}
