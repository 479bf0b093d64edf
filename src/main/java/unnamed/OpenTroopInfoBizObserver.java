/*
 * Receives business results for the open troop info screen and writes them into the activity's
 * shared fields. Info updates and loads read troopInfo back from friendManager before filling
 * views. A successful load in non-simple mode then requests detail and visitors and starts the
 * image loader, and visitor replies fill up to five avatar slots. Join results reuse the progress
 * dialog created by JoinTroopClickListener and post a task 1500 ms later to close it.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.tencent.mobileqq.app.BizTroopObserver;
import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.OpenTroopInfoActivity;
import com.tencent.mobileqq.troop.data.TroopImageManager;
import com.tencent.mobileqq.widget.QQToast;

import java.util.List;

import tencent.im.oidb.cmd0x897.cmd0x897;

public class OpenTroopInfoBizObserver extends BizTroopObserver {

    final OpenTroopInfoActivity activity;

    public OpenTroopInfoBizObserver(OpenTroopInfoActivity activity) {
        this.activity = activity;
    }

    public void onTroopInfoUpdated(boolean isSuccess, String troopCode,
                                   boolean isCache, List updateArray) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwaKja9qPGUnOOkMIooz9D7SUPUUPPGUket6C3/OKLviLRTUe22gMyjzPZExz8NKZ9gGF0IkRSe1nQPhfGlQxpVuohpI3b2CC1NfCO7ugPPJKktMeg98iI1w==", 1);
        // Only a fresh, non-cached, successful update for this activity's troop goes on; the uin
        // comparison ignores case.
        if (!(!isCache && this.activity.troopUin.equalsIgnoreCase(troopCode) && isSuccess)) {
            return;
        }

        // With no friend manager, troopInfo becomes null and the method stops, so the views stay
        // as they were.
        this.activity.troopInfo = this.activity.friendManager != null ? this.activity.friendManager.findOpenTroopInfo(this.activity.troopUin) : null;
        if (this.activity.troopInfo == null) {
            return;
        }

        this.activity.fillActivityInfo();
    }

    public void onJoinTroopResult(String troopUin, boolean isSuccess, String errorMsg) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwaKja9qPGUnOOkMIooz9D7SUPUUPPGUket6C3/OKLviJoYjBwb024LZcIesLxkq9rPtcjKD2IZpoiweL0wzcgThozx9govtySLsIarWCOlUc=", 1);
        if (isSuccess) {
            // Both success and failure need a dialog that is still showing; if it was closed or
            // the activity is finishing, nothing is shown or posted.
            if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                this.activity.progressDialog.setMessage(errorMsg);
                this.activity.progressDialog.setTipImage(2130837958);
                this.activity.progressDialog.setProgressVisible(false);
                // DismissAndFinishTask runs on the activity handler after 1.5 s, which leaves time
                // to read the message.
                this.activity.handler.postDelayed(new DismissAndFinishTask(this), 1500L);
            }
        } else if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
            this.activity.progressDialog.setMessage(errorMsg);
            this.activity.progressDialog.setTipImage(2130837947);
            this.activity.progressDialog.setProgressVisible(false);
            // On failure only the dialog is closed, through DismissProgressTask, and the screen
            // stays open.
            this.activity.handler.postDelayed(new DismissProgressTask(this), 1500L);
        }
    }

    public void onTroopInfoLoaded(boolean isSuccess, int retCode) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwaKja9qPGUnOOkMIooz9D7SUPUUPPGUket6C3/OKLviI14wz9o1Aap5cIesLxkq9rMCrqH4OannGDfV/dyXl2kXoaA12gNtfe", 1);
        if (isSuccess) {
            // The loaded info is read back from friendManager, and a null result ends the handling
            // without any message.
            this.activity.troopInfo = this.activity.friendManager != null ? this.activity.friendManager.findOpenTroopInfo(this.activity.troopUin) : null;
            if (this.activity.troopInfo == null) {
                return;
            }

            this.activity.fillTroopInfo();

            // Simple mode enables the join button and refreshes members with the current
            // sortOrder; otherwise it sends detail and visitor requests through troopHandler.
            if (OpenTroopInfoActivity.isSimpleMode(this.activity)) {
                this.activity.joinButton.setEnabled(true);
                this.activity.refreshMembers(this.activity.sortOrder);
            } else {
                this.activity.troopHandler.requestTroopDetail(this.activity.troopUin, false);
                this.activity.troopHandler.requestVisitors(this.activity.troopUin, 5, new int[0]);

                // Images load only when the info's troopUin and troopCode are both non-empty, and
                // the manager is given the activity handler.
                if (!TextUtils.isEmpty(this.activity.troopInfo.troopUin) && !TextUtils.isEmpty(this.activity.troopInfo.troopCode)) {
                    this.activity.imageManager = new TroopImageManager(this.activity.appInterface, this.activity.handler, this.activity.troopInfo.troopUin, this.activity.troopInfo.troopCode);
                    this.activity.imageManager.startLoad();
                }
            }
        } else {
            String errorMsg = this.activity.getString(2131560433);
            // retCode 0x48 swaps in a different message, and every other code uses the default
            // one.
            if (retCode == 0x48) {
                errorMsg = this.activity.getString(2131560435);
            }
            QQToast.makeText(this.activity, errorMsg, 0).show();
            // The admin section is hidden after any failed load.
            this.activity.adminLayout.setVisibility(View.GONE);
        }
    }

    protected void onGetVisitors(boolean isSuccess, int errorCode, List retArray) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwaKja9qPGUnOOkMIooz9D7SUPUUPPGUket6C3/OKLviLdynZtYRuorunUJt65yIYX31LrpEBJEqNfZfdXiQ24I0RUYrDezQZvehoDXaA2194=", 1);
        if (isSuccess) {
            // Only the first element of retArray is read, cast to GroupVisitorInfo.
            cmd0x897.GroupVisitorInfo info = (cmd0x897.GroupVisitorInfo) retArray.get(0);
            if (!info.rpt_msg_visitor_info.isEmpty()) {
                List visitors = info.rpt_msg_visitor_info.get();
                int totalCount = visitors.size();
                if (totalCount > 0) {
                    this.activity.memberListLayout.setVisibility(View.VISIBLE);

                    // The count label is replaced only when more visitors came back than
                    // troopMemberNum; e.g. 12 visitors against 10 members shows 12 inside
                    // full-width parentheses.
                    if (totalCount > this.activity.troopInfo.troopMemberNum) {
                        this.activity.memberCountText.setText("（" + totalCount + "人）");
                    }

                    // show the avatars of at most five visitors
                    for (int i = 0; i < 5 && i < totalCount; i++) {
                        // A visitor without a uin leaves its slot untouched, so slot i always
                        // matches visitor i; with 3 visitors only slots 0 to 2 are touched.
                        if (((cmd0x897.VisitorInfo) visitors.get(i)).uint64_visitor_uin.has()) {
                            long visitorUin = ((cmd0x897.VisitorInfo) visitors.get(i)).uint64_visitor_uin.get();
                            ImageView imageView = (ImageView) this.activity.memberIconList.get(i);
                            imageView.setVisibility(View.VISIBLE);
                            // The uin string serves as both the face lookup key and the view's
                            // tag.
                            imageView.setBackgroundDrawable(this.activity.appInterface.getFaceDrawable(Long.toString(visitorUin)));
                            imageView.setTag(Long.toString(visitorUin));
                        }
                    }
                }

            }
        } else if (errorCode == 3) {
            // Only error code 3 gets a toast; other failures pass silently.
            QQToast.makeText(this.activity, this.activity.getString(2131560434), 0).show();
        }
    }
}
