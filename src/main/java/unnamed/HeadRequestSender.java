package unnamed;

import android.content.Intent;

import com.tencent.mobileqq.base.TroopManageRemoteHandler;
import com.tencent.qphone.base.util.QLog;

public class HeadRequestSender implements Runnable {
	
	final TroopManageRemoteHandler remoteHandler;
	
	public HeadRequestSender(TroopManageRemoteHandler remoteHandler) {
		this.remoteHandler = remoteHandler;
	}
	
	public void run() {
		Intent intent = new Intent("com.tencent.tim.qqhead.getheadreq");
		intent.putStringArrayListExtra("uinList", TroopManageRemoteHandler.accessPendingUins(this.remoteHandler));
		if (QLog.isColorLevel())
			QLog.d(TroopManageRemoteHandler.TAG, 2, "com.tencent.tim.qqhead.getheadreq: "
					+ TroopManageRemoteHandler.accessPendingUins(this.remoteHandler).size());
		// Only receivers holding this permission get the request.
		TroopManageRemoteHandler.accessContext(this.remoteHandler).sendBroadcast(intent, "com.tencent.tim.qqhead.permission.getheadresp");
		// Cleared after the send, so each queued uin is requested once and uins queued later wait
		// for the next run.
		TroopManageRemoteHandler.accessPendingUins(this.remoteHandler).clear();
	}
}
