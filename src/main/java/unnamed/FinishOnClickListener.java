/*
 * Click listener that logs the click and finishes the member list activity it was built with.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.OpenTroopMemberListActivity;

public class FinishOnClickListener implements View.OnClickListener {

    final OpenTroopMemberListActivity activity;

    public FinishOnClickListener(OpenTroopMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IJO43quMI6Ii3cMnjUrpZ6/VSFJz6AW2MPOzpOAFWbbsEOucuyE1aR24dBxJfLbZZwuQX5N0LtgskKfzK3TYOwMKyldOg42gnw==", 1);
        // finish() only asks for the activity to close; the teardown then happens through the
        // activity's normal lifecycle callbacks.
        this.activity.finish();
    }
}
