// Stand-in for the host's plug-in screen with a title bar (back text, title, right action text).
package cooperation.plugin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.mobileqq.R;
import com.tencent.mobileqq.pluginsdk.PluginActivity;

public class PluginIphoneTitleBarActivity extends PluginActivity {
  public boolean mNeedStatusTrans = true;
  public float mDensity = 1.0f;
  public TextView leftView;
  public TextView centerView;
  public TextView rightViewText;
  public TextView titleLeftButton;
  public TextView titleRightButton;
  private boolean resumed;
  private CharSequence pendingTitle;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mDensity = getResources().getDisplayMetrics().density;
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
