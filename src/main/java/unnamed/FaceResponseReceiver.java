/*
 * Receives head image replies, stores each uin's image path in the remote handler's uin-to-path
 * map, and then hands the uins just stored to the registered face listeners. The listener list
 * works as a subscription: a listener stays in it only while it returns true.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mobileqq.base.TroopManageRemoteHandler;
import com.tencent.qphone.base.util.QLog;

import java.util.ArrayList;
import java.util.List;

public class FaceResponseReceiver extends BroadcastReceiver {
	final TroopManageRemoteHandler remoteHandler;
	
	public FaceResponseReceiver(TroopManageRemoteHandler remoteHandler) {
		this.remoteHandler = remoteHandler;
	}
	
	public void onReceive(Context context, Intent intent) {
	// Null intents and other actions are ignored.
	if ((intent == null) || (!"com.tencent.qqhead.getheadresp".equals(intent.getAction())))
		return;
	ArrayList uinList = intent.getStringArrayListExtra("uinList");
	ArrayList headPathList = intent.getStringArrayListExtra("headPathList");
	List receivedUins = new ArrayList();
	// The two lists are read in step, up to the shorter one's length: 5 uins with 4 paths store at
	// most 4 entries. If either list is missing, nothing is stored or reported.
	if ((uinList != null) && (headPathList != null))
		for (int i = 0;i<uinList.size() && i<headPathList.size(); i++) {
			String uin = (String) uinList.get(i);
			String headPath = (String) headPathList.get(i);
			// A null path is neither cached nor reported to listeners.
			if (headPath != null) {
				if (QLog.isColorLevel())
					QLog.d(TroopManageRemoteHandler.TAG, 2, "com.tencent.qqhead.getheadresp: " + headPath);
				// A later reply for the same uin overwrites the earlier path.
				TroopManageRemoteHandler.getUinToFaceKey(this.remoteHandler).put(uin, headPath);
				receivedUins.add(uin);
			}
		}
	// Notify listeners; drop the ones that are gone or decline further updates
	if (!receivedUins.isEmpty())
		for (int j = 0;j<TroopManageRemoteHandler.getFaceListeners(this.remoteHandler).size(); j++) {
			TroopManageRemoteHandler.FaceReceiverListener listener = (TroopManageRemoteHandler.FaceReceiverListener) TroopManageRemoteHandler
					.getFaceListeners(this.remoteHandler).get(j);
			if (listener == null) {
				TroopManageRemoteHandler.getFaceListeners(this.remoteHandler).remove(j);
				// Step back so the element shifted into slot j after removal is not skipped.
				j--;
			} else if (!listener.onGetHeadResp(receivedUins)) {
				TroopManageRemoteHandler.getFaceListeners(this.remoteHandler).remove(j);
				j--;
			}
		}
	}
}
