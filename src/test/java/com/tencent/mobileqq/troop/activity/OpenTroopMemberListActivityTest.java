/*
 * Drives OpenTroopMemberListActivity under Robolectric for group 800003, logged in as 10001, with
 * the group code passed as an extra. open waits for the member list to be built off the main
 * thread. The tests then read the sectioned adapter, the index bar, the own-row view, the search
 * panel and the error toasts through the activity's fields. They pin down the letter sections, the
 * profile extras for friends and strangers, and the order of search results against the server's
 * member data.
 */
package com.tencent.mobileqq.troop.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.R;
import com.tencent.mobileqq.activity.ProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.TroopServer;
import unnamed.MemberInfo;
import unnamed.MemberViewHolder;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OpenTroopMemberListActivityTest {
  private OpenTroopMemberListActivity activity;

  @Before
  public void setUp() throws Exception {
    TroopServer.reset();
    BaseApplicationImpl.getApplication().login("10001");
  }

  private void open(String code) throws InterruptedException {
    Intent intent = new Intent(BaseApplicationImpl.getApplication(), OpenTroopMemberListActivity.class);
    intent.putExtra("troop_uin", "800003");
    intent.putExtra("troop_code", code);
    activity = Robolectric.buildActivity(OpenTroopMemberListActivity.class, intent).setup().get();
    shadowOf(getMainLooper()).idle();
    // the reply is turned into members on a thread of its own
    for (int i = 0; i < 1000 && activity.sectionIndexer == null && "300003".equals(code); i++) {
      // Polls for at most 1000 × 10 ms = 10 s until sectionIndexer is set; codes other than
      // "300003" skip the wait and return after the first idle.
      Thread.sleep(10);
      shadowOf(getMainLooper()).idle();
    }
  }

  /** Section titles and row names, in list order. */
  private List<String> rows() {
    // A null item is a section title and is written as "[index]"; a trailing "*" marks sortType 1,
    // which the expected list shows on the first section's rows.
    List<String> out = new ArrayList<String>();
    ListAdapter adapter = activity.sectionIndexer;
    for (int i = 0; i < adapter.getCount(); i++) {
      MemberInfo m = (MemberInfo) adapter.getItem(i);
      out.add(m == null ? "[" + i + "]" : m.nickname + (m.sortType == 1 ? "*" : ""));
    }
    return out;
  }

  private ProfileActivity.AllInOne openedProfile() {
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
    return (ProfileActivity.AllInOne) next.getSerializableExtra(ProfileActivity.EXTRA_ALL_IN_ONE);
  }

  @Test
  public void membersLoadInLetterSectionsAndTheIndexJumps() throws Exception {
    open("300003");
    // Titles sit at positions 0, 4, 6, 8 and 10; the one at 8 starts the section holding 李娜, where
    // the index jump for "L" should land.
    assertEquals("[[0], 陈杰*, 刘洋*, 孙悦*, [4], Amy, [6], 黄磊, [8], 李娜, [10], 周杰]", rows().toString());
    View self = activity.selfItemView;
    assertEquals("张伟", ((MemberViewHolder) self.getTag()).nameText.getText().toString());
    assertEquals(View.VISIBLE, activity.indexView.getVisibility());
    // "L" is entry 12 of the bar's 28
    float y = activity.indexView.getHeight() * 12.5f / 28;
    activity.indexView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
    // List positions count header views, so the title at adapter position 8 is selected at 8 plus
    // the header count.
    assertEquals(8 + activity.memberListView.getHeaderViewsCount(), activity.memberListView.getSelectedItemPosition());
  }

  @Test
  public void ownRowAndMembersOpenTheirProfiles() throws Exception {
    open("300003");
    activity.selfItemView.performClick();
    ProfileActivity.AllInOne own = openedProfile();
    assertEquals("10001", own.uin);
    assertEquals(3, own.entryType);
    assertEquals(4, own.sourceId);
    // onItemClick takes list positions, which include headers, while getView takes adapter
    // positions. Position 9, 李娜, opens as friend 10002 with pa 20, and position 5, Amy, opens as
    // stranger 10009 with pa 21 and subSourceId 58.
    int headers = activity.memberListView.getHeaderViewsCount();
    View row = activity.sectionIndexer.getView(9, null, activity.memberListView);
    activity.onItemClick(null, row, 9 + headers, 0);
    ProfileActivity.AllInOne friend = openedProfile();
    assertEquals("10002", friend.uin);
    assertEquals(20, friend.pa);
    assertEquals(20, friend.subSourceId);
    assertEquals("300003", friend.troopCode);
    row = activity.sectionIndexer.getView(5, null, activity.memberListView);
    activity.onItemClick(null, row, 5 + headers, 0);
    ProfileActivity.AllInOne stranger = openedProfile();
    assertEquals("10009", stranger.uin);
    assertEquals(21, stranger.pa);
    assertEquals(58, stranger.subSourceId);
  }

  private List<String> search(String keyword) {
    // The adapter is read right after setText, so the search must finish within that call; the
    // result is the matched uins in adapter order.
    activity.searchEditText.setText(keyword);
    List<String> out = new ArrayList<String>();
    for (int i = 0; i < activity.searchAdapter.getCount(); i++) {
      out.add(((MemberInfo) activity.searchAdapter.getItem(i)).uin);
    }
    return out;
  }

  @Test
  public void searchFindsExactThenPrefixThenContainedMatchesAndOpensTheMember() throws Exception {
    open("300003");
    activity.showSearchPanel();
    shadowOf(getMainLooper()).idle();
    // One member is found each by full pinyin, by pinyin initials, by other names shown for the
    // member and by the uin itself.
    assertEquals("[10010]", search("huanglei").toString());
    assertEquals("[10010]", search("hl").toString());
    assertEquals("[10007]", search("老孙").toString());
    assertEquals("[10004]", search("团长").toString());
    assertEquals("[10009]", search("10009").toString());
    // a prefix match comes before the contained ones, which keep the list's order
    assertEquals("[10009, 10004, 10005, 10007, 10010, 10002]", search("a").toString());
    // prefix matches are sorted by the pinyin of the shown name
    assertEquals("[10009, 10010, 10007, 10005, 10002, 10004, 10008]", search("100").toString());
    // An empty keyword yields no results rather than every member.
    assertEquals(0, search("").size());
    View panel = activity.searchEditText.getRootView();
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    search("周杰");
    // The panel's clear button empties both the field and the result list.
    panel.findViewById(R.id.clear_text).performClick();
    assertEquals("", activity.searchEditText.getText().toString());
    assertEquals(0, activity.searchAdapter.getCount());
    search("周杰");
    View row = activity.searchAdapter.getView(0, null, activity.searchResultListView);
    // Clicking a result opens that member's profile and dismisses the search dialog.
    activity.searchResultListView.performItemClick(row, 0, 0);
    assertEquals("10008", openedProfile().uin);
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void aGroupWithoutPublicMembersOrNoGroupShowsTheError() throws Exception {
    // A group without public members and a group unknown to the server give two different toasts;
    // after the second one, members is empty.
    open("300001");
    assertEquals(activity.getString(2131560437), ShadowToast.getTextOfLatestToast());
    open("399999");
    assertEquals(activity.getString(2131560438), ShadowToast.getTextOfLatestToast());
    assertTrue(activity.members.isEmpty());
  }
}
