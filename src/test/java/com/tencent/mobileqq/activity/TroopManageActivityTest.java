package com.tencent.mobileqq.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.common.app.BaseApplicationImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TroopManageActivityTest {
  static List<String> open(String account, String troop) {
    BaseApplicationImpl.getApplication().login(account);
    Intent intent = new Intent().putExtra("troop_uin", troop).putExtra("uin", account);
    TroopManageActivity activity = Robolectric.buildActivity(TroopManageActivity.class, intent).setup().get();
    shadowOf(getMainLooper()).idle();
    List<String> texts = new ArrayList<String>();
    collect(activity.getWindow().getDecorView(), texts);
    return texts;
  }

  static void collect(View view, List<String> texts) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }

  @Test
  public void ownerSeesTheGroupsRowsAndValues() {
    List<String> texts = open("10001", "300001");
    assertTrue(texts.toString(), texts.contains("群管理"));
    assertTrue(texts.toString(), texts.contains("共2人"));
    assertTrue(texts.toString(), texts.contains("通过群号或关键词"));
    assertTrue(texts.toString(), texts.contains("需要发送验证消息"));
    assertTrue(texts.toString(), texts.contains("成员权限"));
    assertTrue(texts.toString(), texts.contains("转让群"));
  }

  @Test
  public void adminDoesNotSeeTheOwnersRows() {
    List<String> texts = open("10001", "300002");
    assertTrue(texts.toString(), texts.contains("需要正确回答问题"));
    assertTrue(texts.toString(), texts.contains("不允许被搜索"));
    assertFalse(texts.toString(), texts.contains("转让群"));
    assertFalse(texts.toString(), texts.contains("管理员"));
  }
}
