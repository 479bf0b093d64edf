/*
 * Touch listener for the troop file viewer that calls toggleUi when a move event arrives while the
 * UI is not hidden.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.TroopFileViewerActivityBase;

public class TroopFileViewerTouchListener implements View.OnTouchListener {
   final TroopFileViewerActivityBase activity;

   public TroopFileViewerTouchListener(TroopFileViewerActivityBase activity) {
      this.activity = activity;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+SnsPHXbCoK6pPaHulO5/jF5972VyYlR4hjRlzLwPeW0+6gIYJm8d6PbZVJIG1WJ0ttfDwpNKaxzFpu7tzYl/Ej/VY/I0k+5fyzJJywrmrxV7Qykrg4EvDbw==", 1);
      // Only ACTION_MOVE with uiHidden false leads to the toggle; other actions, and moves while
      // hidden, do nothing here.
      if(event.getAction() == MotionEvent.ACTION_MOVE && !this.activity.uiHidden) {
         this.activity.uiHidden = false;
         TroopFileViewerActivityBase.toggleUi(this.activity);
         // Both paths return false, so the event is never consumed and the view still handles it
         // normally.
         return false;
      } else {
         return false;
      }
   }
}
