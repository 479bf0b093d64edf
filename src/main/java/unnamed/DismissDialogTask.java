package unnamed;

/**
 * called to dismiss specific dialog give a delay
 */
class DismissDialogTask implements Runnable 
{
	final TroopInfoObserver observer;

	DismissDialogTask(TroopInfoObserver paramTroopInfoObserver) 
	{
		observer = paramTroopInfoObserver;
	}

	/** 
	 * Dismisses the dialog from the hierarchy given delay
	 */
	@Override
	public void run() 
	{
		// Runs after the failure delay. Rechecks the dialog first; the activity stays open.
		if ((observer.activity.progressDialog != null)
				&& (observer.activity.progressDialog.isShowing())
				&& (!observer.activity.isFinishing())) {
			observer.activity.progressDialog.dismiss();
		}
	}
}
