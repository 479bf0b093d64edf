/*
 * Ends the process when a message with what equal to 1 arrives, first destroying the app interface
 * if it is still reachable.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.tencent.mobileqq.base.TroopManageAppInterface;

import mqq.util.WeakReference;

public class ExitHandler extends Handler {
	/**
	 * Holds the app interface only weakly, so a cleared reference turns exit messages into no-ops.
	 */
	private final WeakReference appInterfaceRef;
	
	public ExitHandler(Looper looper,TroopManageAppInterface app) {
		super(looper);
		this.appInterfaceRef = new WeakReference(app);
	}
	
	public void handleMessage(Message message) {
		super.handleMessage(message);
		TroopManageAppInterface tai = (TroopManageAppInterface) appInterfaceRef.get();
		// Any other what code also leaves the process running.
		if ((tai == null) || (message.what != 1))
			return;
		// Tear down the app interface, then end this process
		tai.onDestroy();
		Process.killProcess(Process.myPid());
	}
}
