/*
 * Click handler that cancels the dialog it was built with. Cancel, unlike dismiss, also fires the
 * dialog's cancel listener, and it still ends in a dismiss, so dismiss listeners run too.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.tencent.mobileqq.troop.activity.HotChatMemberListActivity;

/**
 * the search dialog's cancel button
 */
public class ConfirmClickListener implements View.OnClickListener
{
  final HotChatMemberListActivity activity;
  final Dialog dialog;

  public ConfirmClickListener(HotChatMemberListActivity paramHotChatMemberListActivity, Dialog paramDialog)
  {
    this.activity = paramHotChatMemberListActivity;
    this.dialog = paramDialog;
  }

  @Override
  public void onClick(View paramView)
  {
    this.dialog.cancel();
  }
}
