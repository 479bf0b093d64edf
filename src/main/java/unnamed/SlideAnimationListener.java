/*
 * Shows a dialog when a given slide animation ends. The start and repeat callbacks do nothing.
 */
package unnamed;

import android.app.Dialog;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.tencent.mobileqq.troop.activity.HotChatMemberListActivity;

/**
 * shows the search dialog once the list has slid up
 */
public class SlideAnimationListener implements Animation.AnimationListener
{
  final HotChatMemberListActivity activity;
  /**
   * The only animation whose end is acted on.
   */
  final TranslateAnimation animation;
  final Dialog dialog;

  public SlideAnimationListener(HotChatMemberListActivity paramHotChatMemberListActivity, TranslateAnimation paramTranslateAnimation, Dialog paramDialog)
  {
    this.activity = paramHotChatMemberListActivity;
    this.animation = paramTranslateAnimation;
    this.dialog = paramDialog;
  }

  @Override
  public void onAnimationEnd(Animation paramAnimation)
  {
    // The end of any animation other than the one given at construction is ignored. Only that
    // animation's end shows the dialog.
    if (paramAnimation == this.animation)
      this.dialog.show();
  }

  @Override
  public void onAnimationRepeat(Animation paramAnimation)
  {
  }

  @Override
  public void onAnimationStart(Animation paramAnimation)
  {
  }
}
