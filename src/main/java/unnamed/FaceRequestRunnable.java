/*
 * Sends the remote handler's queued face requests as one broadcast carrying the pending uin list,
 * then empties the queue. Only receivers holding the getheadresp permission receive it.
 */
package unnamed;

import android.content.Intent;

import com.tencent.mobileqq.base.TroopManageRemoteHandler;
import com.tencent.qphone.base.util.QLog;

public class FaceRequestRunnable implements Runnable {
	
	final TroopManageRemoteHandler remoteHandler;
	
	public FaceRequestRunnable(TroopManageRemoteHandler remoteHandler) {
		this.remoteHandler = remoteHandler;
	}
	
	public void run() {
		Intent intent = new Intent("com.tencent.qqhead.getheadreq");
		intent.putStringArrayListExtra("uinList", TroopManageRemoteHandler.getPendingFaceRequests(this.remoteHandler));
		if (QLog.isColorLevel())
			QLog.d(TroopManageRemoteHandler.TAG, 2, "com.tencent.qqhead.getheadreq: "
					+ TroopManageRemoteHandler.getPendingFaceRequests(this.remoteHandler).size());
		TroopManageRemoteHandler.getContext(this.remoteHandler).sendBroadcast(intent, "com.tencent.qqhead.permission.getheadresp");
		// The queue is cleared only after the broadcast is sent, so every uin queued before this
		// run is included.
		TroopManageRemoteHandler.getPendingFaceRequests(this.remoteHandler).clear();
	}
}
