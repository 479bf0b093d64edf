/*
 * Handles a tap on a search result. It passes the tapped view and the position that the clicked
 * list reports to the activity's member click handler, then dismisses the search dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.tencent.mobileqq.troop.activity.HotChatMemberListActivity;
import com.tencent.widget.AdapterView;

/**
 * opens a searched member and closes the search dialog
 */
public class ListItemClickListener implements AdapterView.OnItemClickListener
{
  final HotChatMemberListActivity activity;
  final Dialog dialog;

  public ListItemClickListener(HotChatMemberListActivity paramHotChatMemberListActivity, Dialog paramDialog)
  {
    this.activity = paramHotChatMemberListActivity;
    this.dialog = paramDialog;
  }

  @Override
  public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.activity.onMemberClick(paramView, paramInt);
    this.dialog.dismiss();
  }
}
