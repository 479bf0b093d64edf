/*
 * Runs 1.5 s after a successful operation result. If the progress dialog is still shown and the
 * activity is not finishing, it closes the dialog. It then finishes the activity with RESULT_OK
 * and an isNeedFinish extra set to true.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * dismisses the progress dialog and finishes the activity
 */
class DismissAndFinishTask implements Runnable 
{
	final TroopInfoObserver observer;

	DismissAndFinishTask(TroopInfoObserver observer) 
	{
		this.observer = observer;
	}

	@Override
	public void run() 
	{
		if ((observer.activity.progressDialog != null)
				&& (observer.activity.progressDialog.isShowing())
				&& (!observer.activity.isFinishing())) {
			observer.activity.progressDialog.dismiss();
		}
		// Finish activity
		Intent localIntent = new Intent();
		localIntent.putExtra("isNeedFinish", true);
		observer.activity.setResult(Activity.RESULT_OK, localIntent);
		observer.activity.finish();
	}
}
