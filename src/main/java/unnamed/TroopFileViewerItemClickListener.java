/*
 * Item click listener for the troop file viewer. It calls toggleUi on the activity for any clicked
 * item and ignores the parent, view, position and id.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.TroopFileViewerActivityBase;
import com.tencent.widget.AdapterView;

public class TroopFileViewerItemClickListener implements AdapterView.OnItemClickListener {
   final TroopFileViewerActivityBase activity;

   public TroopFileViewerItemClickListener(TroopFileViewerActivityBase activity) {
      this.activity = activity;
   }

   public void onItemClick(AdapterView parent, View view, int position, long id) {
      CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+SnsPHXbCoK6pPaHulO5/jF5972VyYlR4hjRlzLwPeW0+6gIYJm8d6PUh/pkyhseMY/ctMeFFZRTFaTd6azFwMDRPsOFUc/AYENh/gZpMtMEjORv8O4UB7Xpzj0ukO3leBPFbSVH/gi6M=", 1);
      // toggleUi is static and acts on the activity passed to it, here the one given to the
      // constructor.
      TroopFileViewerActivityBase.toggleUi(this.activity);
   }
}
