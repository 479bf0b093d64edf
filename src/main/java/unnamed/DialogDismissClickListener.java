/*
 * Click handler that closes the Dialog given at construction by dismissing it when its view is
 * tapped.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.OpenTroopMemberListActivity;

public class DialogDismissClickListener
    implements android.view.View.OnClickListener
{

    public DialogDismissClickListener(OpenTroopMemberListActivity opentroopmemberlistactivity, Dialog dialog1)
    {
        activity = opentroopmemberlistactivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view)
    {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LM43zzHX1Gr69acy1+JpFUPwPCnnk9L/yVhIa3PkFrEy8vCxTXcVjVrhg36kII4w2OAW8Q2TyQ0MBBb3JwlzBVg==", 1);
        // dismiss() closes the dialog without running its OnCancelListener, unlike the
        // cancel-based listener; any OnDismissListener on the dialog still runs.
        dialog.dismiss();
    }

    final OpenTroopMemberListActivity activity;
    final Dialog dialog;
}
