// Stand-in for the host's pull-to-refresh list header: one line of text that follows the pull.
package com.tencent.mobileqq.widget;

import android.content.Context;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PullRefreshHeader extends LinearLayout {
  private final TextView text;

  public PullRefreshHeader(Context context) {
    this(context, null);
  }

  public PullRefreshHeader(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER);
    text = new TextView(context);
    int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
    text.setPadding(0, pad, 0, pad);
    text.setText("下拉刷新");
    addView(text);
  }

  /** The list is being pulled. */
  public void onMove(Handler handler) {
    text.setText("松开刷新");
  }

  /** The pull was released far enough: refreshing. */
  public void onRelease(Handler handler) {
    text.setText("正在刷新…");
  }

  /** The pull was released too early. */
  public void onCancel(Handler handler) {
    text.setText("下拉刷新");
  }

  /** The browser's states, each with the time of the last refresh. */
  public void showPullState(long lastRefreshTime) {
    showState("下拉刷新", lastRefreshTime);
  }

  public void showReleaseState(long lastRefreshTime) {
    showState("松开刷新", lastRefreshTime);
  }

  public void showRefreshingState(long lastRefreshTime) {
    showState("正在刷新…", lastRefreshTime);
  }

  private void showState(String state, long lastRefreshTime) {
    text.setText(state + "\n上次刷新 " + DateFormat.format("MM-dd HH:mm", lastRefreshTime));
  }

  public void showRefreshResult(int result) {
    onRefreshCompleted(result);
  }

  /** 0 = refreshed; any other result = failed. */
  public void onRefreshCompleted(int result) {
    text.setText(result == 0 ? "刷新成功" : "刷新失败");
  }
}
