/*
 * Checks TroopManageAppInterface, the runtime behind the logged-in application. It covers the
 * process-exit broadcast with its minute-based token, and the troop info lookup and save. setUp
 * logs in as 10001 and clears Robolectric's record of killed processes, so each exit test sees
 * only its own kill.
 */
package com.tencent.mobileqq.base;

import android.content.Intent;
import android.os.Process;
import android.text.format.Time;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.data.TroopInfo;
import com.tencent.mobileqq.util.TroopSystemMsgUtil;
import com.tencent.qphone.base.util.MD5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TroopManageAppInterfaceTest {
  private BaseApplicationImpl host;
  private TroopManageAppInterface app;

  @Before
  public void setUp() {
    host = BaseApplicationImpl.getApplication();
    host.login("10001");
    app = (TroopManageAppInterface) host.getRuntime();
    ShadowProcess.clearKilledProcesses();
  }

  private static String token(ArrayList<String> procs, int minutesAgo) {
    Time t = new Time();
    t.setToNow();
    // minutesAgo * 60000L is computed as a long before being taken from the current time.
    t.set(t.toMillis(false) - minutesAgo * 60000L);
    // Action name, year, 1-based month, day, hour and minute are joined without padding, then the
    // list's toString; a list holding "p" adds "[p]".
    String s = "com.tencent.process.exit" + t.year + (t.month + 1) + t.monthDay + t.hour + t.minute + procs;
    return MD5.toMD5(MD5.toMD5(s) + s);
  }

  private boolean exitsOn(int minutesAgo) {
    ArrayList<String> procs = new ArrayList<String>();
    procs.add(host.getCurrentProcessName());
    Intent intent = new Intent("com.tencent.process.exit");
    intent.putStringArrayListExtra("procNameList", procs);
    intent.putExtra("verify", token(procs, minutesAgo));
    // The permission is granted so the broadcast reaches the runtime's receiver. The two-second
    // idle lets the kill happen before the check.
    shadowOf(host).grantPermissions("com.qidianpre.permission");
    host.sendBroadcast(intent);
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    return ShadowProcess.wasKilled(Process.myPid());
  }

  @Test
  public void exitTokenOfThisMinuteIsAccepted() {
    // Tokens for the current and previous minute kill the process; one from two minutes ago does
    // not.
    assertTrue(exitsOn(0));
  }

  @Test
  public void exitTokenOfThePreviousMinuteIsAccepted() {
    assertTrue(exitsOn(1));
  }

  @Test
  public void exitTokenOfAnOlderMinuteIsRejected() {
    assertFalse(exitsOn(2));
  }

  @Test
  public void unknownGroupFallsBackToSavedNameThenToItsId() {
    // Lookup order: the server's name, then the saved "name_" preference for that uin, then the
    // uin itself.
    assertEquals("999999", app.getTroopInfo2("999999").troopname);
    host.getSharedPreferences(TroopSystemMsgUtil.PREFS, 0).edit().putString("name_999998", "旧群名").commit();
    assertEquals("旧群名", app.getTroopInfo2("999998").troopname);
    assertEquals("周末登山队", app.getTroopInfo2("300001").troopname);
  }

  @Test
  public void saveInsertsANewGroupAndUpdatesAStoredOne() {
    TroopInfo info = new TroopInfo();
    info.uin = info.troopuin = "400001";
    info.troopname = "新群";
    assertTrue(app.saveOrDeleteTroopInfo(info));
    TroopInfo stored = app.getTroopInfo2("400001");
    assertEquals("新群", stored.troopname);
    stored.troopname = "改名了";
    assertTrue(app.saveOrDeleteTroopInfo(stored));
    assertEquals("改名了", app.getTroopInfo2("400001").troopname);
    TroopInfo notStored = new TroopInfo();
    notStored.uin = notStored.troopuin = "400002";
    // A new info with status 1001 is not saved, and neither is an empty TroopInfo; both return
    // false.
    notStored.setStatus(1001);
    assertFalse(app.saveOrDeleteTroopInfo(notStored));
    assertFalse(app.saveOrDeleteTroopInfo(new TroopInfo()));
  }
}
