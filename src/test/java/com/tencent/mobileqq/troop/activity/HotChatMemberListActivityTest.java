/*
 * Robolectric tests for the member list of a hot chat room, opened with the room's code and title.
 * open() builds the activity and idles the looper so the member load finishes. rows() reads the
 * indexed adapter, clickRow() simulates a tap and returns the started intent, and search() types
 * into the search box and returns the matched uins. Group 300004 is the room used; 300003 is not a
 * room and tests the failure path.
 */
package com.tencent.mobileqq.troop.activity;

import android.content.Intent;
import android.view.View;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.activity.ProfileActivity;
import com.tencent.mobileqq.nearby.profilecard.NearbyPeopleProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.TroopServer;
import unnamed.MemberInfo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HotChatMemberListActivityTest {
  private HotChatMemberListActivity activity;

  @Before
  public void setUp() {
    TroopServer.reset();
    BaseApplicationImpl.getApplication().login("10001");
  }

  private void open(String code) {
    Intent intent = new Intent(BaseApplicationImpl.getApplication(), HotChatMemberListActivity.class);
    intent.putExtra("troop_uin", code);
    intent.putExtra("troop_code", code);
    intent.putExtra("troop_info_title", "南山夜聊");
    activity = Robolectric.buildActivity(HotChatMemberListActivity.class, intent).setup().get();
    shadowOf(getMainLooper()).idle();
  }

  /**
   * Items without a MemberInfo appear as "[index]". In the expected list they sit before each
   * member.
   */
  private List<String> rows() {
    List<String> out = new ArrayList<String>();
    for (int i = 0; i < activity.indexHelper.getCount(); i++) {
      MemberInfo m = (MemberInfo) activity.indexHelper.getItem(i);
      out.add(m == null ? "[" + i + "]" : m.displayName);
    }
    return out;
  }

  private Intent clickRow(int row) {
    // getView with no convertView builds a fresh row for the item.
    View view = activity.indexHelper.getView(row, null, activity.memberListView);
    // onItemClick positions count the list's header views, while the adapter is zero-based, so the
    // header count is added.
    activity.onItemClick(null, view, row + activity.memberListView.getHeaderViewsCount(), 0);
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void roomMembersLoadInSectionsAndOpenTheirProfiles() {
    open("300004");
    assertEquals("[[0], 郭晶, [2], 娜姐, [4], 吴昊, [6], 赵敏]", rows().toString());
    // Choosing the letter W selects adapter position 4, shifted by the headers.
    activity.onIndexChanged("W");
    assertEquals(4 + activity.memberListView.getHeaderViewsCount(), activity.memberListView.getSelectedItemPosition());
    // A stranger's row opens the nearby profile in mode 3.
    Intent stranger = clickRow(1);
    assertEquals(NearbyPeopleProfileActivity.class.getName(), stranger.getComponent().getClassName());
    assertEquals(3, stranger.getIntExtra("param_mode", 0));
    // A friend's row opens the regular profile card with uin 10002 and source id 20.
    Intent friend = clickRow(3);
    assertEquals(ProfileActivity.class.getName(), friend.getComponent().getClassName());
    ProfileActivity.AllInOne card = (ProfileActivity.AllInOne) friend.getSerializableExtra(ProfileActivity.EXTRA_ALL_IN_ONE);
    assertEquals("10002", card.uin);
    assertEquals(20, card.sourceId);
    // The header opens the user's own nearby profile, in mode 2.
    activity.headerView.performClick();
    Intent own = shadowOf(activity).getNextStartedActivity();
    assertEquals(NearbyPeopleProfileActivity.class.getName(), own.getComponent().getClassName());
    assertEquals(2, own.getIntExtra("param_mode", 0));
  }

  private List<String> search(String keyword) {
    // setText alone updates the search adapter; no looper idle is needed before reading it.
    activity.searchEditText.setText(keyword);
    List<String> out = new ArrayList<String>();
    for (int i = 0; i < activity.searchListView.getAdapter().getCount(); i++) {
      out.add(((MemberInfo) activity.searchListView.getAdapter().getItem(i)).uin);
    }
    return out;
  }

  @Test
  public void searchFindsRoomMembersByNamesAndTheirPinyin() {
    open("300004");
    activity.showSearchDialog();
    shadowOf(getMainLooper()).idle();
    // Full pinyin, the Chinese name and pinyin initials all find the same member.
    assertEquals("[10002]", search("yemaozi").toString());
    assertEquals("[10002]", search("李娜").toString());
    assertEquals("[10002]", search("nj").toString());
    assertEquals("[10011]", search("guojing").toString());
    assertEquals("[10006]", search("zm").toString());
    // contained matches keep the room's order
    assertEquals("[10006, 10002, 10011]", search("i").toString());
    // Whitespace-only input matches no one.
    assertEquals(0, search("  ").size());
  }

  @Test
  public void aGroupThatIsNoRoomShowsTheFailure() {
    open("300003");
    // The failure toast uses the activity's string resource, and indexHelper is never created.
    assertEquals(activity.getString(2131496386), ShadowToast.getTextOfLatestToast());
    assertEquals(null, activity.indexHelper);
  }
}
