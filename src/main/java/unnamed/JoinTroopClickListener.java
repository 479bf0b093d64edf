/*
 * Dialog button handler that starts a join request for the activity's troopUin: with a network it
 * sends the join through the business handler and shows a progress dialog that
 * OpenTroopInfoBizObserver.onJoinTroopResult later updates, and without one it shows a toast below
 * the title bar.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.mobileqq.app.BizTroopHandler;
import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.OpenTroopInfoActivity;
import com.tencent.mobileqq.utils.NetworkUtil;
import com.tencent.mobileqq.widget.QQProgressDialog;
import com.tencent.mobileqq.widget.QQToast;

public class JoinTroopClickListener implements DialogInterface.OnClickListener {
    final OpenTroopInfoActivity activity;

    public JoinTroopClickListener(OpenTroopInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwaKja9qPGUnOOkMIooz9D7eocX1yFBlpG8dIGnr+FWZmYdtwNpgp8ZVJW+xM8R+dvV+amhiDzHi37oxdhcK9bQWSH237D7aTe20tcIVj3rpcT0KF7qDg0ddDvmFV6VHhfvF6RJqKUAOY=", 1);
        if (NetworkUtil.isNetworkAvailable(this.activity)) {
            // The handler is fetched lazily from appInterface and cached on the activity, so later
            // clicks reuse it.
            if (this.activity.troopHandler == null) this.activity.troopHandler = (BizTroopHandler) this.activity.appInterface.getBusinessHandler(21);
            this.activity.troopHandler.joinTroop(this.activity.troopUin);
            // The dialog is stored on the activity because the join result callback and
            // DismissProgressTask both read it from there.
            this.activity.progressDialog = new QQProgressDialog(this.activity, this.activity.getTitleBarHeight());
            this.activity.progressDialog.setContentView(2130903933);
            this.activity.progressDialog.setMessage(this.activity.getString(2131562644));
            this.activity.progressDialog.show();

        } else {
            QQToast.makeIconText(this.activity, 2130837947, this.activity.getString(2131562484), 0).showWithOffset(this.activity.getTitleBarHeight());
        }
    }
}
