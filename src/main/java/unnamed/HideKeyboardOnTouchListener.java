/*
 * Touch listener that hides the soft keyboard for the touched view's window on every touch event,
 * while leaving the event itself to the view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.OpenTroopMemberListActivity;

public class HideKeyboardOnTouchListener implements View.OnTouchListener {

    final OpenTroopMemberListActivity activity;
    final InputMethodManager inputMethod;

    public HideKeyboardOnTouchListener(OpenTroopMemberListActivity activity, InputMethodManager inputMethod) {
        this.activity = activity;
        this.inputMethod = inputMethod;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LM43zzHX1Gr69acy1+JpFUB87YU4EnG18VVGGrCAmlQPnnAiQX42wtwuQX5N0LtgskE/JoQhVj+EMdRTn5KIms65j+8NiO1lWLsIarWCOlUc=", 1);
        // The touched view's window token picks the window, and flags 0 hide the keyboard even if
        // it was shown explicitly.
        this.inputMethod.hideSoftInputFromWindow(v.getWindowToken(), 0);
        // Returning false leaves the event unconsumed, so scrolling and clicks on the view still
        // work.
        return false;
    }
}
