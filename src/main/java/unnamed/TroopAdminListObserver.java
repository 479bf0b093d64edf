/*
 * Handles the admin list reply for the activity's troop. Replies for other troops are dropped, and
 * a successful type 2 reply rebuilds the cached OpenTroopInfo's troopAdminList from the member
 * uins. After that, members are refreshed with adminRefreshPending unless the cached info was
 * missing.
 */
package unnamed;

import com.tencent.mobileqq.app.TroopObserver;
import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.data.OpenTroopInfo;
import com.tencent.mobileqq.model.FriendManager;
import com.tencent.mobileqq.troop.activity.OpenTroopInfoActivity;
import com.tencent.mobileqq.util.Utils;
import com.tencent.qphone.base.util.QLog;

import java.util.List;

import tencent.im.oidb.cmd0x899.oidb_0x899;

public class TroopAdminListObserver extends TroopObserver {
    final OpenTroopInfoActivity activity;

    public TroopAdminListObserver(OpenTroopInfoActivity activity) {
        this.activity = activity;
    }

    protected void onGetAdminList(boolean isSuccess, long uin,
                                  int type, List memberList, long tmChangSeq, int topicCount, String extInfo) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwaKja9qPGUnOOkMIooz9D7bFUSY/sKD/5kp/7/cN3IRRtuYjfxJzI+pBjD+qd5371X2X3V4kNuCMfS8s5XFWewrtqiLTJaL+4XAvu+NNzqqovel+gMDJejQ==", 1);
        // The uin is compared as a decimal string against troopUin.
        if (!Utils.stringEquals(String.valueOf(uin), this.activity.troopUin))
            return;
        // The log line is built only when colour-level logging is on, which saves the string work
        // otherwise.
        if (QLog.isColorLevel()) {
            StringBuilder builder = new StringBuilder(150);
            builder.append("onOIDB0X899_0_Ret").append("| isSuccess = ").append(isSuccess).append("| troopuin = ").append(uin).append("| nFlag = ").append(type).append("| strErorMsg = ").append(extInfo);
            QLog.i("OpenTroopInfoActivity", 2, builder.toString());
        }
        if ((type == 2) && (isSuccess)) {
            // getManager(7) is cast to FriendManager; with no cached info the method returns
            // before refreshMembers.
            OpenTroopInfo localTroopInfo = ((FriendManager) this.activity.appInterface.getManager(7)).findOpenTroopInfo(this.activity.troopUin);
            if (localTroopInfo == null)
                return;

            // admin uins joined with '|'
            localTroopInfo.troopAdminList = "";
            // The list is cleared and rebuilt, so a null or empty memberList leaves it empty; uins
            // 100 and 200 give "100|200|", with a trailing separator.
            int n = memberList == null ? 0 : memberList.size();
            for (int i = 0; i < n; i++) {
                oidb_0x899.memberlist localmemberlist = (oidb_0x899.memberlist) memberList.get(i);
                // Null entries and entries without a uin are skipped.
                if ((localmemberlist != null) && (localmemberlist.uint64_member_uin.has())) {
                    String strAdmin = String.valueOf(localmemberlist.uint64_member_uin.get());
                    if ((strAdmin != null) && (!"".equals(strAdmin.trim())))
                        localTroopInfo.troopAdminList += strAdmin + "|";
                }
            }
            if (QLog.isColorLevel())
                QLog.i("OpenTroopInfoActivity", 2, localTroopInfo.troopAdminList);
        }
        // This also runs for failed replies and other types, as long as the uin matched.
        this.activity.refreshMembers(this.activity.adminRefreshPending);
    }
}
