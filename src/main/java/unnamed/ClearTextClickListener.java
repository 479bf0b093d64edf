/*
 * Click handler that empties the owning activity's search text field when its view is tapped,
 * keeping only the activity reference given at construction.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.OpenTroopMemberListActivity;

public class ClearTextClickListener
    implements android.view.View.OnClickListener
{

    public ClearTextClickListener(OpenTroopMemberListActivity opentroopmemberlistactivity)
    {
        // The activity is held so that onClick reaches its searchEditText field when the click
        // happens, not when this listener is created.
        activity = opentroopmemberlistactivity;
    }

    @Override
    public void onClick(View view)
    {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LM43zzHX1Gr7IsESTA7mLiVn8KNeIiyUEXlu8go1Cio+4dBxJfLbZZwuQX5N0LtgskKfzK3TYOwMKyldOg42gnw==", 1);
        activity.searchEditText.setText("");
    }

    final OpenTroopMemberListActivity activity;
}
