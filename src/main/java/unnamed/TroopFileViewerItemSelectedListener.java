/*
 * Item selection listener for the troop file viewer. Both callbacks only log a fixed string, so
 * neither a new selection nor a lost selection changes any state in the activity.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.TroopFileViewerActivityBase;
import com.tencent.widget.AdapterView;

public class TroopFileViewerItemSelectedListener implements AdapterView.OnItemSelectedListener {
   final TroopFileViewerActivityBase activity;

   public TroopFileViewerItemSelectedListener(TroopFileViewerActivityBase activity) {
      this.activity = activity;
   }

   /**
    * Position and id are ignored, so the viewer does nothing when a new item is selected; any such
    * reaction has to be added here.
    */
   public void onItemSelected(AdapterView parent, View view, int position, long id) {
      CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+SnsPHXbCoK6pPaHulO5/jF5972VyYlR4hjRlzLwPeW0+6gIYJm8d6PUh/pkyhseMYG9QLSdlC6kErTHoCzk9B7ydBUeI1k6GrJ8U6zw3m7qXnxMX/TuQEFoMhTr1JqHyZPjs66O9pnz/5iJkWpPmXdQ==", 1);
   }

   /**
    * Called when no item is selected; like onItemSelected, it only logs.
    */
   public void onNothingSelected(AdapterView parent) {
      CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+SnsPHXbCoK6pPaHulO5/jF5972VyYlR4hjRlzLwPeW0+6gIYJm8d6PUh/pkyhseMYG9QLSdlC6kErTHoCzk9B740Zjzz6PrKH2u+SjI2a0hO+5xUenEy9DF6mx8TpgaNYzQHWKX55niA=", 1);
   }
}
