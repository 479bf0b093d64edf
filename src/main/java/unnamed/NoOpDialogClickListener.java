/*
 * Dialog button handler whose only action, whatever button is pressed, is a CrowdLogCat log call.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.OpenTroopMemberListActivity;

public class NoOpDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public NoOpDialogClickListener(OpenTroopMemberListActivity opentroopmemberlistactivity)
    {
        activity = opentroopmemberlistactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // The button index i is ignored. An AlertDialog button still closes its dialog after this
        // returns, because that is the platform's default behavior.
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IJO43quMI6Ii9+Gf9JGR32u5oxsfz4R7wysupVEM47FPVM2ImTgho4UvWny3Lz8qbCJ0IA6o32I02vV2X3yb1/s+OrwXDkcQMxUIvoKKCZr+vI/BSFLLtEYfiHAOITc6kQ==", 1);
    }

    final OpenTroopMemberListActivity activity;
}
