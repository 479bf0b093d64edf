/*
 * Serves as both the dismiss listener and the delayed task: onDismiss posts this same object to
 * the activity's handler, and run() plays the stored TranslateAnimation on rootLayout and closes
 * the keyboard for the decor view's window.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import com.tencent.mobileqq.troop.activity.HotChatMemberListActivity;

/**
 * slides the list back down and hides the keyboard shortly after the search dialog closed
 */
public class DismissListener implements DialogInterface.OnDismissListener, Runnable
{
  final HotChatMemberListActivity activity;
  final TranslateAnimation animation;
  final InputMethodManager inputManager;

  public DismissListener(HotChatMemberListActivity paramHotChatMemberListActivity, TranslateAnimation paramTranslateAnimation, InputMethodManager paramInputMethodManager)
  {
    this.activity = paramHotChatMemberListActivity;
    this.animation = paramTranslateAnimation;
    this.inputManager = paramInputMethodManager;
  }

  @Override
  public void onDismiss(DialogInterface paramDialogInterface)
  {
    // run() happens on the handler's thread 150 ms after onDismiss returns; two dismissals post
    // two runs.
    this.activity.handler.postDelayed(this, 150L);
  }

  @Override
  public void run()
  {
    this.activity.rootLayout.startAnimation(this.animation);
    // Flag 0 hides the keyboard whatever way it was opened.
    this.inputManager.hideSoftInputFromWindow(this.activity.getWindow().peekDecorView().getWindowToken(), 0);
  }
}
