// Stand-in for the host's plug-in screen with a title bar (back text, title, right action text).
// setContentView(int) puts the layout below a title bar unless the intent's "showTitleBar" is false;
// app is the host's app interface when the screen runs in the host's process. The bar also holds
// a right image, and an empty-state text lies over the content.
package cooperation.plugin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mobileqq.R;
import com.tencent.mobileqq.app.BizTroopObserver;
import com.tencent.mobileqq.app.IphoneTitleBarActivity;
import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.pluginsdk.PluginActivity;

import mqq.app.AppRuntime;

public class PluginIphoneTitleBarActivity extends PluginActivity {
  public boolean mNeedStatusTrans = true;
  /** The screen draws below a translucent status bar. */
  public boolean isImmersive = true;
  public float mDensity = 1.0f;
  public TextView leftView;
  public TextView centerView;
  public TextView rightViewText;
  public TextView titleLeftButton;
  public TextView titleRightButton;
  private boolean resumed;
  private CharSequence pendingTitle;
  public QQAppInterface app;
  public Context context = this;
  public TextView titleView;
  public TextView subtitleView;
  public TextView centerTitleText;
  public TextView rightTitleText;
  public TextView rightText;
  public ImageView rightTitleImage;
  public ImageView rightImage;
  public TextView emptyView;
  private View contentView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mDensity = getResources().getDisplayMetrics().density;
    AppRuntime runtime = getAppRuntime();
    if (runtime instanceof QQAppInterface) {
      app = (QQAppInterface) runtime;
    }
  }

  /** The screen's own creation step, after the host has set the screen up: builds its content. */
  protected boolean doOnCreate(Bundle savedInstanceState) {
    return onCreateContent(savedInstanceState);
  }

  /** The screen's own teardown step: drops its content. */
  protected void doOnDestroy() {
    onDestroyContent();
  }

  /** The screen's content, built below the title bar. */
  protected boolean onCreateContent(Bundle savedInstanceState) {
    return false;
  }

  protected void onDestroyContent() {
  }

  @Override
  public void setContentView(int layoutResID) {
    Intent intent = getIntent();
    if (intent != null && !intent.getBooleanExtra("showTitleBar", true)) {
      super.setContentView(layoutResID);
      return;
    }
    RelativeLayout root = new RelativeLayout(this);
    int height = (int) (50 * mDensity);
    int pad = (int) (12 * mDensity);
    RelativeLayout bar = new RelativeLayout(this);
    bar.setId(R.id.rlCommenTitle);
    bar.setBackgroundColor(0xff2fb4f0);
    TextView left = titleText(R.id.ivTitleBtnLeft, pad);
    RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
    leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    bar.addView(left, leftParams);
    TextView title = titleText(R.id.ivTitleName, pad);
    title.setTextSize(18);
    RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
    titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    bar.addView(title, titleParams);
    subtitleView = new TextView(this);
    subtitleView.setTextColor(0xffffffff);
    subtitleView.setTextSize(10);
    RelativeLayout.LayoutParams subtitleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    subtitleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    subtitleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    bar.addView(subtitleView, subtitleParams);
    TextView right = titleText(R.id.ivTitleBtnRightText, pad);
    right.setVisibility(View.GONE);
    RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
    rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    bar.addView(right, rightParams);
    ImageView rightImageView = new ImageView(this);
    rightImageView.setPadding(pad, pad, pad, pad);
    rightImageView.setVisibility(View.GONE);
    RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(height, height);
    imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    bar.addView(rightImageView, imageParams);
    centerTitleText = title;
    rightText = right;
    rightTitleText = right;
    rightImage = rightImageView;
    rightTitleImage = rightImageView;
    root.addView(bar, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    View content = getLayoutInflater().inflate(layoutResID, root, false);
    RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    contentParams.addRule(RelativeLayout.BELOW, R.id.rlCommenTitle);
    root.addView(content, contentParams);
    contentView = content;
    emptyView = new TextView(this);
    emptyView.setGravity(Gravity.CENTER);
    emptyView.setVisibility(View.GONE);
    root.addView(emptyView, new RelativeLayout.LayoutParams(contentParams));
    super.setContentView(root);
    init(intent);
  }

  private TextView titleText(int id, int pad) {
    TextView view = new TextView(this);
    view.setId(id);
    view.setGravity(Gravity.CENTER);
    view.setPadding(pad, 0, pad, 0);
    view.setTextColor(0xffffffff);
    view.setTextSize(16);
    return view;
  }

  public Activity getHostActivity() {
    return this;
  }

  public Context getHostContext() {
    return this;
  }

  public void setLayerType(View view) {
    IphoneTitleBarActivity.setLayerType(view);
  }

  /** The background behind the content; 0 clears it. */
  public void setContentBackgroundResource(int resId) {
    (contentView != null ? contentView : findViewById(android.R.id.content)).setBackgroundResource(resId);
  }

  public void addObserver(BizTroopObserver observer) {
    app.addObserver(observer);
  }

  public void removeObserver(BizTroopObserver observer) {
    app.removeObserver(observer);
  }

  /** Called by the host when another account logged in. */
  protected void onAccountChanged() {
    AppRuntime runtime = getAppRuntime();
    app = runtime instanceof QQAppInterface ? (QQAppInterface) runtime : null;
  }

  public void init(Intent intent) {
    leftView = (TextView) findViewById(R.id.ivTitleBtnLeft);
    centerView = (TextView) findViewById(R.id.ivTitleName);
    rightViewText = (TextView) findViewById(R.id.ivTitleBtnRightText);
    titleLeftButton = leftView;
    titleRightButton = rightViewText;
    if (leftView != null) {
      String left = intent == null ? null : intent.getStringExtra("leftViewText");
      leftView.setText(left != null ? left : getString(R.string.back));
      leftView.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          onBackPressed();
        }
      });
    }
    if (centerView != null && pendingTitle != null) {
      centerView.setText(pendingTitle);
    }
    // The bar shows, in the title's place, whatever view the screen builds around the title.
    ViewGroup bar = centerView == null ? null : (ViewGroup) centerView.getParent();
    if (bar == null) {
      createTitleView();
      return;
    }
    int at = bar.indexOfChild(centerView);
    ViewGroup.LayoutParams params = centerView.getLayoutParams();
    bar.removeView(centerView);
    bar.addView(createTitleView(), at, params);
  }

  /** Builds the title view of the bar; the screen may wrap it. */
  protected View createTitleView() {
    titleView = centerView;
    return titleView;
  }

  /** Stops the host's own loading animation in the title; false when none runs. */
  public boolean stopLoadingAnim() {
    return false;
  }

  @Override
  public void setTitle(CharSequence title) {
    super.setTitle(title);
    pendingTitle = title;
    if (centerView != null) {
      centerView.setText(title);
    }
  }

  @Override
  public void setTitle(int titleId) {
    setTitle(getText(titleId));
  }

  /** Shows the title bar's right text with the given action. */
  public void setRightButton(int textId, View.OnClickListener listener) {
    if (rightViewText != null) {
      rightViewText.setText(textId);
      rightViewText.setVisibility(View.VISIBLE);
      rightViewText.setOnClickListener(listener);
    }
  }

  public void setLeftViewName(int resId) {
    if (leftView != null) {
      leftView.setText(resId);
    }
  }

  public int getTitleBarHeight() {
    View bar = findViewById(R.id.rlCommenTitle);
    if (bar != null && bar.getHeight() > 0) {
      return bar.getHeight();
    }
    return (int) (50 * mDensity);
  }

  public boolean isResume() {
    return resumed;
  }

  @Override
  protected void onResume() {
    super.onResume();
    resumed = true;
  }

  @Override
  protected void onPause() {
    super.onPause();
    resumed = false;
  }

  @Override
  public void onBackPressed() {
    onBackEvent();
  }

  /** Back leaves the screen unless a screen consumes it (returns true). */
  protected boolean onBackEvent() {
    finish();
    return false;
  }

  public void startTitleProgress() {
    setProgressBarIndeterminateVisibility(true);
  }

  public void stopTitleProgress() {
    setProgressBarIndeterminateVisibility(false);
  }
}
