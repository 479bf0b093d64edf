/*
 * Closes the activity's progress dialog; OpenTroopInfoBizObserver.onJoinTroopResult posts it 1500
 * ms after a failed join so the error message stays readable first.
 */
package unnamed;

import com.tencent.mobileqq.app.utils.CrowdLogCat;

class DismissProgressTask implements Runnable {
    final OpenTroopInfoBizObserver observer;

    DismissProgressTask(OpenTroopInfoBizObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwaKja9qPGUnOOkMIooz9D7SUPUUPPGUket6C3/OKLviJoYjBwb024LZcIesLxkq9rPtcjKD2IZpoiweL0wzcgThozx9govtySUZcSUDxgVcVAH1ZB78hgJoi1fOby3flBaQ93JsPAZaFewrt88VdJPk6P8CUEChViMDn5evA4qv8=", 1);
        // This runs later on the handler, so the dialog may be gone, hidden or the activity
        // finishing; dismissing is skipped in each of those cases.
        if (this.observer.activity.progressDialog != null && this.observer.activity.progressDialog.isShowing() && !this.observer.activity.isFinishing()) {
            this.observer.activity.progressDialog.dismiss();
        }
    }
}
