/*
 * Handles the confirm button of a join dialog. With a network it sends a join request for the
 * activity's troop and shows a progress dialog; without one it shows an error toast. The progress
 * dialog is stored on the activity, where TroopInfoObserver later updates it and its delayed tasks
 * dismiss it.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.mobileqq.app.BizTroopHandler;
import com.tencent.mobileqq.troop.activity.OpenTroopInfoActivity;
import com.tencent.mobileqq.utils.NetworkUtil;
import com.tencent.mobileqq.widget.QQProgressDialog;
import com.tencent.mobileqq.widget.QQToast;

/**
 * sends the troop request once the dialog is confirmed
 */
public class ConfirmRequestListener implements DialogInterface.OnClickListener 
{
	final OpenTroopInfoActivity activity;

	public ConfirmRequestListener(OpenTroopInfoActivity paramOpenTroopInfoActivity) 
	{
		activity = paramOpenTroopInfoActivity;
	}

	@Override
	public void onClick(DialogInterface dialogInterf,
			int paramInt) 
	{
		// The button index is ignored, so any click that reaches this listener counts as a
		// confirmation.
		if (NetworkUtil.isNetSupport(activity)) {
			// The business handler is fetched once and cached on the activity, so later
			// confirmations reuse it.
			if (this.activity.bizTroopHandler == null)
				this.activity.bizTroopHandler = ((BizTroopHandler) this.activity.app
						.getBusinessHandler(21));
			this.activity.bizTroopHandler.joinTroop(this.activity.troopUin);
			// shows a progress dialog
			this.activity.progressDialog = new QQProgressDialog(activity,
					this.activity.getTitleBarHeight());
			this.activity.progressDialog.setContentView(2130904068);
			this.activity.progressDialog.setTipText(this.activity
					.getString(2131497143));
			this.activity.progressDialog.show();
		} else
			// show error
			QQToast.makeText(activity, 2130838143,
					this.activity
							.getString(2131496540), 0)
					.showWithOffset(this.activity.getTitleBarHeight());
	}
}
