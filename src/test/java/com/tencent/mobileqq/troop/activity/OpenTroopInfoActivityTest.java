/*
 * Drives OpenTroopInfoActivity under Robolectric against the in-process TroopServer, with account
 * 10001 logged in before each test. Each test builds the activity from an intent carrying the
 * group's uin and an optional isSimple flag. It then drains the main looper so the card reply is
 * shown. The tests check the filled card, the intents its rows and avatars start, the join flow
 * with and without a network, the simple card's apply button and the unknown-group error. They
 * read the activity's fields directly, so renaming those fields breaks them.
 */
package com.tencent.mobileqq.troop.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.biz.pubaccount.PublicAccountBrowser;
import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.R;
import com.tencent.mobileqq.activity.ProfileActivity;
import com.tencent.mobileqq.model.FriendManager;
import com.tencent.mobileqq.troop.ablum.activity.OpenTroopViewPhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.Group;
import standin.server.TroopServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OpenTroopInfoActivityTest {
  private OpenTroopInfoActivity activity;

  /**
   * Resetting the server first keeps joins and applications made by one test out of the next, and
   * the login then fixes which account the activity acts for.
   */
  @Before
  public void setUp() {
    TroopServer.reset();
    BaseApplicationImpl.getApplication().login("10001");
  }

  /**
   * isSimple may be null, which the tests use for the full card, or "1" for the simple card.
   */
  private void open(String uin, String simple) {
    Intent intent = new Intent(BaseApplicationImpl.getApplication(), OpenTroopInfoActivity.class);
    intent.putExtra("uin", uin);
    intent.putExtra("isSimple", simple);
    // setup() runs create, start, resume and visible; the idle afterwards runs whatever the
    // activity posted to the main looper meanwhile, which the card assertions rely on to see the
    // server reply shown.
    activity = Robolectric.buildActivity(OpenTroopInfoActivity.class, intent).setup().get();
    shadowOf(getMainLooper()).idle();
  }

  /**
   * The id is looked up from the list view's root view, so views outside the list, such as its
   * headers and the title bar area, are found as well.
   */
  private String text(int id) {
    return ((TextView) activity.listView.getRootView().findViewById(id)).getText().toString();
  }

  /**
   * Each call pops one recorded start, so calls must follow clicks one to one and in the same
   * order.
   */
  private Intent next() {
    return shadowOf(activity).getNextStartedActivity();
  }

  /**
   * Walks the tree depth first and clicks the first Button whose text equals label; it returns
   * true only when performClick ran a click listener, and false when no such button exists.
   */
  private static boolean clickText(View view, String label) {
    if (view instanceof Button && label.equals(((Button) view).getText().toString())) {
      return view.performClick();
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (clickText(((ViewGroup) view).getChildAt(i), label)) {
          return true;
        }
      }
    }
    return false;
  }

  @Test
  public void cardShowsTheServersGroupVisitorsAlbumAndActivity() {
    open("800003", null);
    assertEquals("城市夜跑团", text(R.id.openteam_info_title_tv));
    assertEquals("每周五晚上沿江夜跑，新手友好。", text(R.id.openteam_info_intro_tv));
    assertEquals("深圳 南山区", text(R.id.openteam_info_location_tv));
    assertEquals("（7人）", activity.memberCountText.getText().toString());
    assertEquals("周五沿江夜跑", text(R.id.openteam_info_act_title));
    // Five avatars are filled from member 10007 onward, so face i carries the uin 10007 + i as its
    // tag; for example face 1 holds "10008", which the avatar hand-off test relies on.
    for (int i = 0; i < 5; i++) {
      View face = (View) activity.memberFaces.get(i);
      assertEquals(View.VISIBLE, face.getVisibility());
      assertEquals(String.valueOf(10007 + i), face.getTag());
    }
    assertEquals(4, activity.infoLayout.getChildCount());
    assertEquals(View.VISIBLE, activity.photoLayout.getVisibility());
    // Manager 6 is read as a FriendManager, and the card is expected to have been stored there
    // with the admin uins joined by a trailing "|".
    FriendManager fm = (FriendManager) activity.app.getManager(6);
    assertEquals("10004|10005|10007|", fm.findOpenTroopInfo("800003").troopAdminList);
  }

  @Test
  public void handOffsCarryTheGroupCodeAndTheCodesExtras() {
    open("800003", null);
    activity.findViewById(R.id.openteam_info_member_ll).performClick();
    Intent members = next();
    assertEquals(OpenTroopMemberListActivity.class.getName(), members.getComponent().getClassName());
    assertEquals("800003", members.getStringExtra("troop_uin"));
    assertEquals("300003", members.getStringExtra("troop_code"));
    activity.findViewById(R.id.openteam_info_photo_ll).performClick();
    Intent album = next();
    assertEquals(OpenTroopViewPhotoActivity.class.getName(), album.getComponent().getClassName());
    assertEquals("300003", album.getStringExtra("troop_code"));
    // The album hand-off carries all five images of the card.
    assertEquals(5, album.getParcelableArrayListExtra("troop_imgs").size());
    ViewGroup adminRow = (ViewGroup) activity.findViewById(R.id.openteam_info_admin_ll);
    assertEquals("群管理员", ((TextView) adminRow.getChildAt(0)).getText().toString());
    adminRow.performClick();
    Intent admin = next();
    assertEquals(PublicAccountBrowser.class.getName(), admin.getComponent().getClassName());
    assertEquals("http://admin.troop.example/man/index.html?gcode=300003&_bid=127", admin.getStringExtra("url"));
    activity.findViewById(R.id.openteam_info_act_ll).performClick();
    Intent act = next();
    assertEquals("http://qun.open.example/act/800003.html", act.getStringExtra("URL"));
    assertEquals("10001", act.getStringExtra("UIN"));
    // Avatar 1 is 10007 and is expected as a friend profile with sourceType 20; avatar 2 is 10008,
    // expected as a stranger with sourceType 58 and the group code attached.
    activity.findViewById(R.id.openteam_info_member_avatar1).performClick();
    ProfileActivity.AllInOne friend = (ProfileActivity.AllInOne) next().getSerializableExtra(ProfileActivity.EXTRA_ALL_IN_ONE);
    assertEquals("10007", friend.uin);
    assertEquals(20, friend.sourceType);
    activity.findViewById(R.id.openteam_info_member_avatar2).performClick();
    ProfileActivity.AllInOne stranger = (ProfileActivity.AllInOne) next().getSerializableExtra(ProfileActivity.EXTRA_ALL_IN_ONE);
    assertEquals("10008", stranger.uin);
    assertEquals(58, stranger.sourceType);
    assertEquals("300003", stranger.troopCode);
  }

  @Test
  public void joiningAddsTheAccountAndFinishesWithTheResult() {
    open("800003", null);
    activity.findViewById(R.id.openteam_info_join_btn).performClick();
    Dialog confirm = ShadowDialog.getLatestDialog();
    // The confirm button is found by its string resource; assertTrue fails if the button is
    // missing or has no listener.
    assertTrue(clickText(confirm.getWindow().getDecorView(), activity.getString(2131493893)));
    shadowOf(getMainLooper()).idle();
    Group group = TroopServer.get().group(300003);
    // Membership is checked on the server, so this shows that the join request was sent and not
    // only that the screen changed.
    assertNotNull(group.member(10001));
    assertTrue(activity.progressDialog.isShowing());
    // Advancing the looper clock by 1.6 s lets delayed work run; by then the activity must be
    // finishing with RESULT_OK (-1) and isNeedFinish set in its result.
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1600));
    assertTrue(activity.isFinishing());
    assertEquals(-1, shadowOf(activity).getResultCode());
    assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isNeedFinish", false));
  }

  @Test
  public void joiningOfflineSendsNothing() {
    open("800003", null);
    ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null active network means no connection, so the confirmed join is expected to end at a
    // toast with no member added on the server.
    shadowOf(cm).setActiveNetworkInfo(null);
    activity.findViewById(R.id.openteam_info_join_btn).performClick();
    clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(2131493893));
    shadowOf(getMainLooper()).idle();
    assertEquals(activity.getString(2131496540), ShadowToast.getTextOfLatestToast());
    assertEquals(null, TroopServer.get().group(300003).member(10001));
  }

  @Test
  public void simpleCardOnlyAppliesOnceTheCardArrived() {
    open("800003", "1");
    // With isSimple "1" the join button is hidden and the apply button acts instead; it is already
    // enabled because the card arrived by the end of open.
    assertEquals(View.GONE, activity.findViewById(R.id.openteam_info_join_btn).getVisibility());
    assertTrue(activity.applyButton.isEnabled());
    activity.applyButton.performClick();
    // The application is recorded on the server as applicant 10001, and the toast takes the group
    // name from the card.
    assertTrue(TroopServer.get().group(300003).applicants.contains(10001L));
    assertEquals("已向城市夜跑团发送加群申请", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void anUnknownGroupShowsItsOwnMessageAndHidesTheAdmins() {
    open("899999", null);
    // Group 899999 is unknown to the server, so its own toast appears, the admin row is gone and
    // the apply button must not be both enabled and visible.
    assertEquals(activity.getString(2131493896), ShadowToast.getTextOfLatestToast());
    assertEquals(View.GONE, activity.adminLayout.getVisibility());
    assertFalse(activity.applyButton.isEnabled() && activity.applyButton.getVisibility() == View.VISIBLE);
  }
}
