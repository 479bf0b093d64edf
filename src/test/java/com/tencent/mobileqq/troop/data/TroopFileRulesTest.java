/*
 * Robolectric tests for the group-file rules: date-range grouping, file-type grouping, uploader
 * grouping with pinyin order, the row button's status table, and TroopFileList's per-uuid index.
 * setUp resets the server and the manager's static state, then logs in and fetches the manager for
 * troop 300001. file() registers each new record with that manager, where the grouping calls and
 * the button's entry later look it up.
 */
package com.tencent.mobileqq.troop.data;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.troop.activity.TroopFileViewerActivity;
import com.tencent.mobileqq.troop.utils.TroopFileManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import standin.server.TroopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules the file list rests on: grouping policies, the row button's table, the list index. */
@RunWith(RobolectricTestRunner.class)
public class TroopFileRulesTest {
  private QQAppInterface app;
  private TroopFileManager manager;

  @Before
  public void setUp() {
    // Both static resets run before the login and the manager lookup below.
    TroopServer.reset();
    TroopFileManager.clearAll();
    BaseApplicationImpl.getApplication().login("10001");
    app = (QQAppInterface) BaseApplicationImpl.getApplication().getRuntime(QQAppInterface.class.getName());
    manager = TroopFileManager.getMgrByTroopUin(app, 300001);
  }

  /**
   * A random UUID serves as both uuid and fileId, and fileKey is "/" plus that UUID.
   */
  private TroopFileInfo file(String name, int uploadTime, int uploader) {
    TroopFileInfo info = new TroopFileInfo();
    info.uuid = UUID.randomUUID();
    info.fileId = info.uuid;
    info.fileKey = "/" + info.uuid;
    info.fileName = name;
    info.uploadTime = uploadTime;
    info.uploaderUin = uploader;
    manager.putFileInfo(info);
    return info;
  }

  /**
   * Returns epoch seconds for the given number of days back at hour:00 local time; for example,
   * daysAgo(1, 12) is noon yesterday. Noon keeps each time well inside its day.
   */
  private static int daysAgo(int days, int hour) {
    Calendar c = Calendar.getInstance();
    c.add(Calendar.DAY_OF_MONTH, -days);
    c.set(Calendar.HOUR_OF_DAY, hour);
    c.set(Calendar.MINUTE, 0);
    return (int) (c.getTimeInMillis() / 1000);
  }

  /**
   * Joins each group's name with its size, for example "今天1" for a today group holding one file.
   */
  private static List<String> names(List groups) {
    List<String> list = new ArrayList<String>();
    for (Object g : groups) {
      list.add(((TroopFileGroup) g).name + ((TroopFileGroup) g).size());
    }
    return list;
  }

  @Test
  public void dayPolicyPutsEachRangeUnderItsLowerBoundNewestFirst() {
    TroopFileGroupPolicyDay policy = new TroopFileGroupPolicyDay(BaseApplicationImpl.getApplication());
    int[] days = {0, 1, 2, 6, 7, 13, 14, 29, 30, 59, 60, 364, 365, 729, 730};
    // Each day count maps to the lower bound of its range (0, 1, 2, 7, 14, 30, 60, 365, 730). For
    // example, 6 days gives 2, 13 gives 7 and 729 gives 365.
    int[] keys = {0, 1, 2, 2, 7, 7, 14, 14, 30, 30, 60, 60, 365, 365, 730};
    List infos = new ArrayList();
    for (int i = 0; i < days.length; i++) {
      TroopFileInfo info = file("f" + i, daysAgo(days[i], 12), 10001);
      infos.add(info);
      assertEquals("day " + days[i], keys[i], policy.groupOf(info).key);
    }
    // Groups come out newest range first. The 0-day and 1-day files stand alone, each bound pair
    // shares a group, and 730 days is alone in the last group.
    assertEquals(List.of("今天1", "昨天1", "一周内2", "一周前2", "两周前2", "一个月前2", "两个月前2", "一年前2", "更早1"),
        names(TroopFileGroupPolicy.generate(manager, infos, policy, null)));
  }

  @Test
  public void typePolicyGroupsByExtensionAndUploaderPolicySortsByPinyin() {
    List infos = new ArrayList();
    String[] files = {"a.JPG", "b.mp3", "c.mp4", "d.docx", "e.xls", "f.pdf", "g.zip", "h"};
    int[] uploaders = {10004, 10002, 10001, 10003, 10004, 10002, 10001, 20009};
    for (int i = 0; i < files.length; i++) {
      // Upload times drop by one second per file, so a is newest and h is oldest.
      infos.add(file(files[i], daysAgo(0, 12) - i, uploaders[i]));
    }
    // docx, xls and pdf count as documents. The uppercase .JPG still counts as an image. The .zip
    // and the file with no extension both fall into other.
    assertEquals(List.of("文档3", "图片1", "视频1", "音乐1", "其他2"), names(TroopFileGroupPolicy.generate(manager, infos,
        new TroopFileGroupPolicyFileType(BaseApplicationImpl.getApplication()), null)));
    // Uploaders 10004, 10002 and 10001 have two files each and 10003 has one; these sort by
    // pinyin. 20009 appears under its number and comes last.
    assertEquals(List.of("阿杰2", "队长2", "娜娜2", "王芳1", "200091"), names(TroopFileGroupPolicy.generate(manager, infos,
        new TroopFileGroupPolicyUploader(app, 300001), null)));
    // prepare lowercases the text behind a "0" prefix; null gives "3".
    assertEquals("0abc", TroopFileGroup.TextComparator.prepare("Abc"));
    assertEquals("3", TroopFileGroup.TextComparator.prepare(null));
  }

  @Test
  public void rowButtonPausesResumesDownloadsOrOpensByStatus() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    TroopFileItem.ActionListener listener = new TroopFileItem.ActionListener(300001, app, activity);
    TroopFileInfo info = file("登山路线.txt", daysAgo(0, 12), 10001);
    // Points the file at the first file the server holds for troop 300001, so transfers started by
    // clicks refer to a file that exists there.
    info.fileKey = TroopServer.get().group(300001).files.get(0).path;
    Button button = new Button(activity);
    // The entry in the tag is the only link from the button to the file that the listener is
    // given.
    button.setTag(new TroopFileEntry(manager, info.uuid));
    button.setOnClickListener(listener);
    // Each row is the status before a click and the status expected after it. Downloads toggle
    // between running and suspended. Uploading and scanning both pause to UPLOAD_SUSPEND.
    // Interrupted transfers restart. DOWNLOADED stays as it is.
    TroopFileInfo.StatusEnum[][] table = {
        {TroopFileInfo.StatusEnum.NOT_DOWNLOAD, TroopFileInfo.StatusEnum.DOWNLOADING},
        {TroopFileInfo.StatusEnum.DOWNLOADING, TroopFileInfo.StatusEnum.DOWNLOAD_SUSPEND},
        {TroopFileInfo.StatusEnum.DOWNLOAD_SUSPEND, TroopFileInfo.StatusEnum.DOWNLOADING},
        {TroopFileInfo.StatusEnum.UPLOADING, TroopFileInfo.StatusEnum.UPLOAD_SUSPEND},
        {TroopFileInfo.StatusEnum.SCANNING, TroopFileInfo.StatusEnum.UPLOAD_SUSPEND},
        {TroopFileInfo.StatusEnum.UPLOAD_SUSPEND, TroopFileInfo.StatusEnum.UPLOADING},
        {TroopFileInfo.StatusEnum.UPLOAD_INTERRUPT, TroopFileInfo.StatusEnum.UPLOADING},
        {TroopFileInfo.StatusEnum.DOWNLOAD_INTERRUPT, TroopFileInfo.StatusEnum.DOWNLOADING},
        {TroopFileInfo.StatusEnum.DOWNLOADED, TroopFileInfo.StatusEnum.DOWNLOADED}};
    for (TroopFileInfo.StatusEnum[] row : table) {
      info.status = row[0];
      button.performClick();
      assertEquals(row[0].name(), row[1], info.status);
    }
    // getNextStartedActivity gives the first activity started across all the clicks, which must be
    // the viewer, with the file's uuid under "uuid_key".
    Intent viewer = shadowOf(activity).getNextStartedActivity();
    assertEquals(TroopFileViewerActivity.class.getName(), viewer.getComponent().getClassName());
    assertEquals(info.uuid.toString(), viewer.getStringExtra("uuid_key"));
  }

  @Test
  public void aSortedListStillRemovesByUuidAndKeepsOneEntryPerUuid() {
    TroopFileList list = new TroopFileList();
    TroopFileInfo older = file("a", 100, 10001);
    TroopFileInfo newer = file("b", 200, 10001);
    list.addInfo(older, manager);
    list.addInfo(newer, manager);
    // A second add of the same record returns false, so each uuid has at most one entry.
    assertFalse(list.addInfo(newer, manager));
    // Sorting by upload time puts the newer file, at 200, first.
    list.sort(new TroopFileInfo.UploadTimeComparator());
    assertEquals(newer.uuid, list.getEntry(0).uuid);
    // Removal by uuid still finds the older file after the sort moves it, leaving one entry and no
    // lookup for its uuid.
    list.removeByUuid(older.uuid);
    assertEquals(1, list.size());
    assertNull(list.getEntryByUuid(older.uuid));
    assertEquals(newer.uuid, list.getEntry(0).uuid);
  }
}
