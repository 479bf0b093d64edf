package unnamed;

import android.app.Dialog;
import android.view.View;

import com.tencent.mobileqq.troop.activity.HotChatMemberListActivity;

/**
 * closes the search dialog when its mask below the results is tapped
 */
public class MaskClickListener implements View.OnClickListener
{
  final HotChatMemberListActivity activity;
  final Dialog dialog;

  public MaskClickListener(HotChatMemberListActivity paramHotChatMemberListActivity, Dialog paramDialog)
  {
    this.activity = paramHotChatMemberListActivity;
    this.dialog = paramDialog;
  }

  @Override
  public void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}
