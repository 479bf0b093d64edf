/*
 * Touch handler that opens the activity's search panel when a touch on its view is released.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.OpenTroopMemberListActivity;

public class SearchTouchListener
    implements android.view.View.OnTouchListener
{

    public SearchTouchListener(OpenTroopMemberListActivity opentroopmemberlistactivity)
    {
        activity = opentroopmemberlistactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IJO43quMI6Ii9+Gf9JGR32slKMWTb+4daY5LTK1UgXefpNIlEIUjbPvGoj+yZZNgSMUwhuZlEDcd7xfDgkaUrf/flfgFlmXdW9naHLd4wKFNnivA/P4xVL0=", 1);
        // Only ACTION_UP acts, so a single tap opens the panel once and down or move events do
        // nothing.
        if(motionevent.getAction() == MotionEvent.ACTION_UP)
            activity.showSearchPanel();
        // Returning true for every event consumes the gesture, so the view's own click handling
        // never receives these events.
        return true;
    }

    final OpenTroopMemberListActivity activity;
}
