package unnamed;

import android.app.Dialog;
import android.view.View;

import com.tencent.mobileqq.troop.activity.OpenTroopMemberListActivity;
import com.tencent.widget.AdapterView;

/**
 * forwards the item click to the member list and dismisses the dialog
 */
public class MemberItemClickListener implements AdapterView.OnItemClickListener 
{
	/** the actual activity */
	final OpenTroopMemberListActivity activity;
	final Dialog dialog;

	public MemberItemClickListener(OpenTroopMemberListActivity s,
			Dialog thirdPartyDialog) 
	{
		this.activity = s;
		this.dialog = thirdPartyDialog;
	}

	/**
	 * event recipient that triggers the hiding of the dialog on the screen hierarchy
	 */
	@Override
	public void onItemClick(AdapterView adapter, View view,
			int pos, long param) 
	{
		// Forwards view and position unchanged. The dialog closes only after the activity has
		// handled the click, whatever item was chosen.
		this.activity.openMemberProfile(view, pos);
		this.dialog.dismiss();
	}
}
