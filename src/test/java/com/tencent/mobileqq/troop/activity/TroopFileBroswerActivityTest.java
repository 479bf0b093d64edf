package com.tencent.mobileqq.troop.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.R;
import com.tencent.mobileqq.activity.ChatActivity;
import com.tencent.mobileqq.filemanager.activity.FMLocalFileActivity;
import com.tencent.mobileqq.filemanager.data.FileInfo;
import com.tencent.mobileqq.troop.data.TroopFileGroup;
import com.tencent.mobileqq.troop.data.TroopFileInfo;
import com.tencent.mobileqq.troop.data.TroopFileItem;
import com.tencent.mobileqq.troop.utils.TroopFileManager;
import com.tencent.mobileqq.troop.utils.TroopFileTransferManager;
import com.tencent.mobileqq.widget.PullRefreshHeader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cooperation.troop.TroopProxyActivity;
import standin.server.GroupFile;
import standin.server.TroopServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TroopFileBroswerActivityTest {
  private TroopFileBroswerActivity activity;
  private ActivityController<TroopFileBroswerActivity> controller;

  @Before
  public void setUp() {
    TroopServer.reset();
    TroopFileManager.clearAll();
    BaseApplicationImpl.getApplication().login("10001");
    network(ConnectivityManager.TYPE_WIFI);
  }

  static void network(int type) {
    ConnectivityManager cm = BaseApplicationImpl.getApplication().getSystemService(ConnectivityManager.class);
    shadowOf(cm).setActiveNetworkInfo(type < 0 ? null
        : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
  }

  private void open(String troop) {
    Intent intent = new Intent(BaseApplicationImpl.getApplication(), TroopFileBroswerActivity.class);
    intent.putExtra(TroopProxyActivity.TROOP_UIN_KEY, troop);
    controller = Robolectric.buildActivity(TroopFileBroswerActivity.class, intent).setup().windowFocusChanged(true);
    activity = controller.get();
    idle();
  }

  private void idle() {
    shadowOf(getMainLooper()).idle();
    activity.fileListView.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(3200, View.MeasureSpec.EXACTLY));
    activity.fileListView.layout(0, 0, 800, 3200);
  }

  private List<String> groupNames() {
    List<String> names = new ArrayList<String>();
    for (Object g : activity.fileListAdapter.groups) {
      names.add(((TroopFileGroup) g).name);
    }
    return names;
  }

  private TroopFileItem row(String name) {
    for (int i = 0; i < activity.fileListView.getChildCount(); i++) {
      Object tag = activity.fileListView.getChildAt(i).getTag();
      if (tag instanceof TroopFileItem && name.equals(((TroopFileItem) tag).fileNameView.getText().toString())) {
        return (TroopFileItem) tag;
      }
    }
    return null;
  }

  private TroopFileInfo info(String name) {
    for (TroopFileInfo info : TroopFileManager.getMgrByTroopUin(activity.app, 300001).getAllFileInfos()) {
      if (info.fileName.equals(name)) {
        return info;
      }
    }
    return null;
  }

  private static GroupFile serverFile(String name) {
    for (GroupFile f : TroopServer.get().group(300001).files) {
      if (f.name.equals(name)) {
        return f;
      }
    }
    return null;
  }

  @Test
  public void opensWithTheNewestPageGroupedByDay() {
    open("300001");
    assertEquals(List.of("今天", "昨天", "一周内", "一周前", "两周前"), groupNames());
    assertEquals(View.VISIBLE, activity.filterBar.getVisibility());
    assertEquals(View.VISIBLE, activity.viewMoreLayout.getVisibility());
    TroopFileItem song = row("登山歌.mp3");
    assertEquals("210B", song.sizeView.getText().toString());
    assertEquals("阿杰", song.uploaderNameView.getText().toString());
    assertEquals("20天后过期", song.statusView.getText().toString());
    assertEquals("下载", song.actionButton.getText().toString());
    assertEquals(View.GONE, row("登山路线.txt").statusView.getVisibility());
  }

  @Test
  public void aGroupWithoutFilesShowsTheNoFileViewAndAnUnknownGroupTheFailedView() {
    open("300002");
    assertEquals("暂无群文件", ((TextView) activity.findViewById(0x7f090796)).getText().toString());
    assertEquals(View.GONE, activity.fileListView.getVisibility());
    open("399999");
    assertTrue(ShadowToast.showedToast(activity.getString(R.string.troop_file_load_failed)));
    assertEquals("加载失败，下拉重试", ((TextView) activity.findViewById(0x7f090796)).getText().toString());
  }

  @Test
  public void groupsByTypeAndByUploaderKeepingEachTabsExpandState() {
    open("300001");
    activity.fileListView.collapseGroup(0);
    activity.filterTypeButton.performClick();
    idle();
    assertEquals(List.of("文档", "图片", "视频", "音乐", "其他"), groupNames());
    assertTrue(activity.fileListView.isGroupExpanded(0));
    activity.filterUploadinButton.performClick();
    idle();
    assertEquals(List.of("阿杰", "队长", "娜娜", "王芳"), groupNames());
    activity.filterTimeButton.performClick();
    idle();
    assertFalse(activity.fileListView.isGroupExpanded(0));
    assertTrue(activity.fileListView.isGroupExpanded(1));
    row("山顶合影.png").uploaderNameView.performClick();
    idle();
    assertEquals(TroopFileBroswerActivity$PolicyType.FILTER_UPLOADUIN, activity.fileListAdapter.policyType);
    assertTrue(activity.filterUploadinButton.isSelected());
    assertTrue(activity.fileListView.isGroupExpanded(2));
    assertFalse(activity.fileListView.isGroupExpanded(0));
  }

  @Test
  public void pullToRefreshReloadsOnlineAndLoadMorePagesToTheEnd() throws Exception {
    open("300001");
    TroopServer.get().files.upload(300001, null, 10003, "新公告.txt", "hi".getBytes(StandardCharsets.UTF_8), 102);
    activity.overScrollListener.onOverScrollEnd(0, activity.refreshHeader, activity.fileListView);
    idle();
    assertNotNull(row("新公告.txt"));
    assertNull(info("报名表.xls"));
    activity.viewMoreLayout.findViewById(0x7f0908d3).performClick();
    idle();
    assertEquals(List.of("今天", "昨天", "一周内", "一周前", "两周前", "一个月前", "一年前"), groupNames());
    assertEquals(View.GONE, activity.viewMoreLayout.getVisibility());
    network(-1);
    activity.overScrollListener.onOverScrollEnd(0, activity.refreshHeader, activity.fileListView);
    assertEquals("当前网络不可用，请检查你的网络设置", ShadowToast.getTextOfLatestToast());
    assertEquals("刷新失败", ((TextView) ((PullRefreshHeader) activity.refreshHeader).getChildAt(0)).getText().toString());
  }
}
