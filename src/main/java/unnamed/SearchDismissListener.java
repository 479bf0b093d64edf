/*
 * Dismiss handler that, 150 ms after a dialog closes, replays an animation on the activity's
 * mainContainer and hides the soft keyboard. It stores the animation and input manager it is
 * given, so the SearchHideRunnable it posts can read them through its host field.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.OpenTroopMemberListActivity;

public class SearchDismissListener
    implements android.content.DialogInterface.OnDismissListener
{

    public SearchDismissListener(OpenTroopMemberListActivity opentroopmemberlistactivity, TranslateAnimation translateanimation, InputMethodManager inputmethodmanager)
    {
        activity = opentroopmemberlistactivity;
        animation = translateanimation;
        inputManager = inputmethodmanager;
    }

    @Override
    public void onDismiss(DialogInterface dialoginterface)
    {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LM43zzHX1Gr5c4S1XFdN8YuRqccy2TJG9H5b2FCPwdoTFMIbmZRA3HcWumZezLreZl9IF/qmbtUKZ32twH+zD+5eh6KyAmFYg", 1);
        // Posting through a view's handler runs the restore step on the UI thread 150 ms after
        // dismissal, not inside the dismiss callback itself.
        activity.findViewById(0x7f080f26).getHandler().postDelayed(new SearchHideRunnable(this), 150L);
    }

    final OpenTroopMemberListActivity activity;
    final TranslateAnimation animation;
    final InputMethodManager inputManager;
}
