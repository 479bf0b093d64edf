/*
 * Dialog button listener whose click does nothing. The activity it stores is never read by its own
 * code.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.mobileqq.troop.activity.OpenTroopInfoActivity;

/**
 * performs a no-op
 */
public class EmptyDialogClickListener implements DialogInterface.OnClickListener 
{
	final OpenTroopInfoActivity activity;

	public EmptyDialogClickListener(OpenTroopInfoActivity paramOpenTroopInfoActivity) 
	{
		activity = paramOpenTroopInfoActivity;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface,
			int paramInt) 
	{
	}
}
