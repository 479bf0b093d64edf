/*
 * Animation listener that shows a dialog once one specific translate animation ends. The start and
 * repeat callbacks only log through CrowdLogCat. The end callback compares the finished animation
 * with the one captured at construction, so the dialog is tied to that animation alone.
 */
package unnamed;

import android.app.Dialog;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.OpenTroopMemberListActivity;

public class DialogShowAnimationListener
    implements android.view.animation.Animation.AnimationListener
{

    public DialogShowAnimationListener(OpenTroopMemberListActivity opentroopmemberlistactivity, TranslateAnimation translateanimation, Dialog dialog1)
    {
        activity = opentroopmemberlistactivity;
        animation = translateanimation;
        dialog = dialog1;
    }

    @Override
    public void onAnimationEnd(Animation animation1)
    {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LM43zzHX1Gr6TpTro/QIzNqUabxX3jPhv4UW6UM1j7cshgdvnxI54VeZ+eo0rd+LO", 1);
        // The comparison is by identity, so if this listener is attached to another Animation, the
        // end of that animation shows nothing; each finished run of the captured animation calls
        // show() again.
        if(animation1 == animation)
            dialog.show();
    }

    @Override
    public void onAnimationRepeat(Animation animation1)
    {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LM43zzHX1Gr6TpTro/QIzNqUabxX3jPhv7OOjGTWCvQElTiMI0EsRiwvWQB31lKH2", 1);
    }

    @Override
    public void onAnimationStart(Animation animation1)
    {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LM43zzHX1Gr6TpTro/QIzNqUabxX3jPhvfOH1+69oMpXIr6cGaBtSmPw7ORLOCMqV", 1);
    }

    final OpenTroopMemberListActivity activity;
    /**
     * The animation is kept only for the identity check in onAnimationEnd.
     */
    final TranslateAnimation animation;
    final Dialog dialog;
}
