/*
 * Click handler that cancels the Dialog given at construction when its view is tapped, so each
 * instance serves only that one dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.OpenTroopMemberListActivity;

public class DialogCancelClickListener
    implements android.view.View.OnClickListener
{

    public DialogCancelClickListener(OpenTroopMemberListActivity opentroopmemberlistactivity, Dialog dialog1)
    {
        activity = opentroopmemberlistactivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view)
    {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LM43zzHX1Gr7IsESTA7mLidprzJACrJXjGnOawc4owZr4bqEu9XSzqPZiCSUSsMyLvG6TnOw++tIuwhqtYI6VRw==", 1);
        // In Android, cancel() also runs the dialog's OnCancelListener, if one is set, before
        // dismissing it; dismiss() alone would skip that listener.
        dialog.cancel();
    }

    final OpenTroopMemberListActivity activity;
    final Dialog dialog;
}
