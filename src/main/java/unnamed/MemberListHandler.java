/*
 * Applies member-list load results on the UI thread. Message 1 adds the first loaded members and
 * builds or refreshes the adapter, 2 reports a failed load, and 3 adds further members. All cases
 * share the activity's members list.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.mobileqq.troop.activity.OpenTroopMemberListActivity;
import com.tencent.mobileqq.widget.QQToast;

import java.util.List;

/**
 * handler for the member list activity
 */
public class MemberListHandler extends Handler
{
	/** activity that handles messages send */
  final OpenTroopMemberListActivity activity;

  public MemberListHandler(OpenTroopMemberListActivity activity)
  {
    this.activity = activity;
  }

  /**
   * handles the member list messages
   */
  @Override
  public void handleMessage(Message msg) 
  {
	  // A pending refresh empties the old members before this message's data is added, whatever
	  // the message type, so the next batch replaces the list instead of extending it.
	  if(activity.needRefresh)
	  {
		  activity.members.clear();
		  activity.needRefresh=false;
	  }
	  
	  //perform separate computation depending on the message content
	  switch(msg.what)
	  {
	  case 1://members loaded
		  {
			  	activity.dismissLoading();
			  	List members=(List)msg.obj;
			  	// A null payload adds nothing; if the list is then still empty, the list view is
			  	// left as it was.
			  	if(members!=null)
			  		activity.members.addAll(members);
			  	
			  	//show the member list
			  	if(activity.members.size()!=0)
			  	{
			  		if(activity.sectionIndexer!=null)
			  			activity.sectionIndexer.notifyDataSetChanged();
			  		else
		  			{
			  			// The adapter is created on the first non-empty load; later loads only
			  			// notify it that the data changed.
			  			activity.sectionIndexer=new TroopMemberListAdapter(activity);
			  			activity.memberListView.setAdapter(activity.sectionIndexer);
		  			}
		  			if(activity.selfItemView!=null)
		  			{
		  				MemberViewHolder holder=(MemberViewHolder)activity.selfItemView.getTag();
		  				holder.nameText.setText(activity.headerText);
		  				holder.adminIcon.setVisibility(activity.adminFlag == 1 ? View.VISIBLE : View.GONE);
		  			}
		  			activity.memberListView.setVisibility(View.VISIBLE);
		  			activity.memberListView.setOnLayoutListener(new MemberListLayoutListener(this));
			  	}
		  }
		  break;
	  case 2://loading failed, show a toast
		  {
			  activity.dismissLoading();
			  QQToast.makeText(activity,activity.getString(2131496386), 0).showWithOffset(activity.searchHeaderView.getHeight());
		  }
		  break;
	  case 3:
		  {
			  List members=(List)msg.obj;
			  if(members!=null)
			  	activity.members.addAll(members);
			  // arg1 carries a position that is passed to the activity along with the added
			  // members.
			  int curPos=msg.arg1;
			  activity.onMoreMembers(curPos);
		  }
		  break;
	  }
  }
}
