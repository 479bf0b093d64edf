/*
 * Checks TroopUpgradeActivity, a menu whose rows each open QQBrowserActivity on a page for the
 * group. getMenuViews returns the rows by fixed index, with null where the logged-in account is
 * not shown that row. Tests read row titles, click rows, and check the started browser intent
 * through assertBrowser. One test feeds a result back from the page to show the screen reloading
 * the group's type from TroopServer.
 */
package com.tencent.mobileqq.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.common.app.BaseApplicationImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.Group;
import standin.server.TroopServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TroopUpgradeActivityTest {
  /**
   * The %s is filled by String.format with the group uin.
   */
  private static final String CITY_URL = "https://qinfo.clt.qq.com/qinfo_mobile/index.html?_wv=2098183&_bid=2033&groupuin=%s&from=grpmanage";
  private Group group;

  @Before
  public void setUp() {
    TroopServer.reset();
    group = TroopServer.get().group(300001);
  }

  private TroopUpgradeActivity open(String troop) {
    BaseApplicationImpl app = BaseApplicationImpl.getApplication();
    app.login("10001");
    Intent intent = new Intent(app, TroopUpgradeActivity.class);
    intent.putExtra("troop_uin", troop);
    intent.putExtra("uin", "10001");
    TroopUpgradeActivity a = Robolectric.buildActivity(TroopUpgradeActivity.class, intent).setup().get();
    shadowOf(getMainLooper()).idle();
    return a;
  }

  private static String title(View row) {
    return ((TextView) row.findViewById(0x7f0a0549)).getText().toString();
  }

  private static Intent click(Activity a, View row) {
    row.performClick();
    return shadowOf(a).getNextStartedActivity();
  }

  private static void assertBrowser(Intent i, String url) {
    assertEquals(QQBrowserActivity.class.getName(), i.getComponent().getClassName());
    assertEquals(url, i.getStringExtra("url"));
    // Every browser intent checked here carries the same business value and the logged-in uin.
    assertEquals(2147614720L, i.getLongExtra("business", 0));
    assertEquals("10001", i.getStringExtra("uin"));
  }

  @Test
  public void ownerRowsHandOffToTheBrowser() {
    TroopUpgradeActivity a = open("300001");
    View[] rows = TroopUpgradeActivity.getMenuViews(a);
    assertEquals("申请认证群", title(rows[0]));
    assertBrowser(click(a, rows[0]), "https://qun.qq.com/certification/detail.html?_wv=7&_bid=2589");
    assertEquals("升级为同城群", title(rows[2]));
    assertBrowser(click(a, rows[2]), String.format(CITY_URL, "300001"));
    assertEquals("升级群人数上限", title(rows[4]));
    String release = "https://imgcache.qq.com/club/client/group/release/index.html?_bid=199&pvsrc=troopManage&groupId=300001&_wv=5127";
    assertBrowser(click(a, rows[4]), release);
    // A second click starts the browser again with the same address.
    assertBrowser(click(a, rows[4]), release);
  }

  @Test
  public void certifiedGroupShowsItsCertification() {
    // Bit 0x800 of flagExt turns row 1 into the certification-info row, whose address carries the
    // group code.
    group.flagExt |= 0x800L;
    TroopUpgradeActivity a = open("300001");
    View row = TroopUpgradeActivity.getMenuViews(a)[1];
    assertEquals("认证群信息", title(row));
    assertBrowser(click(a, row), "https://qun.qq.com/certification/index.html?_wv=7&_bid=2589&gc=300001");
  }

  @Test
  public void adminSeesOnlyTheSameCityRow() {
    TroopUpgradeActivity a = open("300002");
    View[] rows = TroopUpgradeActivity.getMenuViews(a);
    // For 300002 rows 0 and 4 are null, and row 3 is the only same-city row.
    assertNull(rows[0]);
    assertNull(rows[4]);
    assertEquals("同城群设置", title(rows[3]));
    assertBrowser(click(a, rows[3]), String.format(CITY_URL, "300002"));
  }

  @Test
  public void upgradeRowFilledOnOpen() {
    TroopUpgradeActivity a = open("300001");
    // Row 4 shows member count over limit as soon as the screen opens, without a click.
    assertEquals("5/500", ((TextView) TroopUpgradeActivity.getMenuViews(a)[4].findViewById(0x7f0a08a7)).getText().toString());
  }

  @Test
  public void sameCityPageReturnRefreshesTheGroupType() {
    TroopUpgradeActivity a = open("300001");
    View row = TroopUpgradeActivity.getMenuViews(a)[2];
    Intent page = click(a, row);
    // The server changes typeExt while the page is open. After the return, row 2 is retitled and
    // tagged 3, and the cached info's troopTypeExt is 2.
    group.typeExt = 2;
    shadowOf(a).receiveResult(page, Activity.RESULT_OK, null);
    shadowOf(getMainLooper()).idle();
    assertEquals("同城群设置", title(row));
    assertEquals(3, row.getTag());
    assertEquals(2, TroopUpgradeActivity.getTroopInfo(a).troopTypeExt);
  }
}
