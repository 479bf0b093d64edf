/*
 * Handles the admin-list reply for the activity's troop. For a successful reply with flag 2, it
 * rebuilds the stored troop info's troopAdminList from the returned members. It then unregisters
 * the observer the activity keeps in friendObserver.
 */
package unnamed;

import com.tencent.mobileqq.app.FriendListObserver;
import com.tencent.mobileqq.data.OpenTroopInfo;
import com.tencent.mobileqq.model.FriendManager;
import com.tencent.mobileqq.troop.activity.OpenTroopInfoActivity;
import com.tencent.mobileqq.util.Utils;
import com.tencent.qphone.base.util.QLog;

import java.util.List;

import tencent.im.oidb.cmd0x899.oidb_0x899;

/**
 * admin observer. stores the troop admin list when it is received
 */
public class TroopAdminObserver extends FriendListObserver 
{
	/**activity that is handled by the observer (typically same as the caller)*/
	final OpenTroopInfoActivity activity;

	public TroopAdminObserver(OpenTroopInfoActivity paramOpenTroopInfoActivity)
	{
		activity = paramOpenTroopInfoActivity;
	}

	protected void onOIDB0X899_0_Ret(boolean paramBoolean, long paramLong1,
			int paramInt1, List paramList, long paramLong2, int paramInt2,
			String paramString) 
	{
		// The reply's troop number is compared as a string with the activity's troopUin. On a
		// mismatch it returns before the observer removal, so it keeps listening.
		if (!Utils.equalsWithNullCheck(String.valueOf(paramLong1),
				activity.troopUin))
			return;
		if (QLog.isColorLevel()) {
			StringBuilder localStringBuilder = new StringBuilder(150);
			localStringBuilder
					.append("onOIDB0X899_0_Ret")
					.append("| isSuccess = ")
					.append(paramBoolean)
					.append("| troopuin = ")
					.append(paramLong1)
					.append("| nFlag = ")
					.append(paramInt1)
					.append("| strErorMsg = ")
					.append(paramString);
			QLog.i("OpenTroopInfoActivity", 2,
					localStringBuilder.toString());
		}
		// A failed reply or any other flag skips the rebuild but still reaches the removal below.
		// If no stored troop info is found, it returns without removing the observer.
		if ((paramInt1 == 2) && (paramBoolean)) {
			OpenTroopInfo localOpenTroopInfo = ((FriendManager) this.activity.app
					.getManager(6)).findOpenTroopInfo(this.activity.troopUin);
			if (localOpenTroopInfo == null)
				return;
			// The list is rebuilt from empty, with each uin followed by "|". For example, members
			// 1001 and 1002 give "1001|1002|". Null entries and entries without a uin are skipped.
			localOpenTroopInfo.troopAdminList = "";
			int i = paramList == null ? 0 : paramList.size();
			for (int j = 0; j < i; j++) {
				oidb_0x899.memberlist localmemberlist = (oidb_0x899.memberlist) paramList
						.get(j);
				if (localmemberlist == null)
					continue;
				if (localmemberlist.uint64_member_uin.has()) {
					String str = String
							.valueOf(localmemberlist.uint64_member_uin
									.get());
					if ((str == null) || ("".equals(str.trim())))
						continue;
					localOpenTroopInfo.troopAdminList += str + "|";
				}
			}
			if (QLog.isColorLevel()) {
				QLog.i("OpenTroopInfoActivity", 2,
						localOpenTroopInfo.troopAdminList);
			}
		}
		this.activity.removeBusinessObserver(this.activity.friendObserver);
	}
}
