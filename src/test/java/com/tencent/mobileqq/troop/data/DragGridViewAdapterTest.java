/*
 * Robolectric tests for the app-grid adapter's change tracking and page layout, and for the list
 * adapter's check toggle. setUp logs in and builds a TroopAppActivity, which every adapter here
 * takes as its context. apps() makes numbered app records. ids() shows the current order as the
 * digits of those numbers, so each assertion compares an order string.
 */
package com.tencent.mobileqq.troop.data;

import android.content.Intent;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.troop.activity.TroopAppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DragGridViewAdapterTest {
  private TroopAppActivity activity;

  @Before
  public void setUp() {
    BaseApplicationImpl app = BaseApplicationImpl.getApplication();
    // The login runs before the activity is built, so the activity's setup happens with an account
    // signed in.
    app.login("10001");
    activity = Robolectric.buildActivity(TroopAppActivity.class, new Intent(app, TroopAppActivity.class)).setup().get();
  }

  /**
   * Gives appids 100 to 100+count-1 and names app0, app1 and so on; a count of 0 gives an empty
   * list.
   */
  private static List<TroopAIOAppInfo> apps(int count) {
    List<TroopAIOAppInfo> list = new ArrayList<TroopAIOAppInfo>();
    for (int i = 0; i < count; i++) {
      TroopAIOAppInfo info = new TroopAIOAppInfo();
      info.appid = 100 + i;
      info.name = "app" + i;
      list.add(info);
    }
    return list;
  }

  private DragGridViewAdapter adapter(int count) {
    DragGridViewAdapter adapter = new DragGridViewAdapter(activity);
    adapter.setOriginalApps(apps(count));
    // Copies the original list into the current one, which ids() reads and the moves act on; the
    // first test checks that isChanged(true) is false at this point.
    adapter.revertToOriginal();
    return adapter;
  }

  /**
   * Subtracts 100 so each app shows as its index; for example, the order 1, 2, 0 gives "120". Each
   * app is one digit only up to ten apps, and no test calls it with more.
   */
  private static String ids(DragGridViewAdapter adapter) {
    StringBuilder sb = new StringBuilder();
    for (TroopAIOAppInfo info : adapter.getCurrentApps()) {
      sb.append(info.appid - 100);
    }
    return sb.toString();
  }

  @Test
  public void changeDetectionSeesMovesAndRemovalsButNotAMoveUndone() {
    DragGridViewAdapter adapter = adapter(3);
    assertFalse(adapter.isChanged(true));
    // Moving app 0 from position 0 to position 2 shifts the apps after it left, giving "120".
    adapter.onItemMoved(0, 0, 0, 2);
    assertEquals("120", ids(adapter));
    assertTrue(adapter.isChanged(false));
    assertTrue(adapter.isChanged(true));
    // Moving the app back restores "012", and neither flag reports a change, so the check compares
    // against the original order rather than counting moves.
    adapter.onItemMoved(0, 2, 0, 0);
    assertFalse(adapter.isChanged(false));
    assertFalse(adapter.isChanged(true));
    adapter.onItemRemoved(0, 1);
    assertEquals("02", ids(adapter));
    assertTrue(adapter.isChanged(false));
    assertTrue(adapter.isChanged(true));
    adapter.revertToOriginal();
    assertFalse(adapter.isChanged(true));
  }

  @Test
  public void movesUseFlatIndicesOfEightPerPageAndPagesHoldTheRest() {
    DragGridViewAdapter adapter = adapter(10);
    // Positions are flat: page*8+pos. So (0,1) is index 1 and (1,0) is index 8. Removing app 1
    // leaves 023456789, and inserting it at index 8 gives "0234567819".
    adapter.onItemMoved(0, 1, 1, 0);
    assertEquals("0234567819", ids(adapter));
    // (1,1) is flat index 9, which holds app 9, and it goes to the front.
    adapter.onItemMoved(1, 1, 0, 0);
    assertEquals("9023456781", ids(adapter));
    adapter.onItemMoved(0, 3, 0, 3);
    assertEquals("9023456781", ids(adapter));
    assertEquals(2, adapter.getPageCount());
    assertEquals(8, adapter.getItemCount(0));
    assertEquals(2, adapter.getItemCount(1));
    // Page 1, position 0 is flat index 8, which holds app 8 after the two moves.
    assertEquals(8, adapter.getAppInfo(1, 0).appid - 100);
    DragGridViewAdapter full = adapter(16);
    // Sixteen apps fill exactly two pages with no empty third page; zero apps give zero pages.
    assertEquals(2, full.getPageCount());
    assertEquals(8, full.getItemCount(1));
    assertEquals(0, adapter(0).getPageCount());
  }

  @Test
  public void listAdapterTogglesACheckBothWays() {
    TroopAppListAdapter adapter = new TroopAppListAdapter(activity);
    adapter.setApps(apps(3));
    adapter.toggleChecked(1);
    assertEquals(1, adapter.getCheckedCount());
    adapter.toggleChecked(1);
    assertEquals(0, adapter.getCheckedCount());
  }
}
