/*
 * Dialog button handler that dismisses the dialog for any button. The button index is never
 * checked, and the activity reference is not read here.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.mobileqq.troop.activity.HotChatMemberListActivity;

/**
 * closes the hot chat list's notice dialog
 */
public class SortDialogListener implements DialogInterface.OnClickListener
{
  final HotChatMemberListActivity activity;

  public SortDialogListener(HotChatMemberListActivity paramHotChatMemberListActivity)
  {
    this.activity = paramHotChatMemberListActivity;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
