/*
 * Message handler for the troop file browser activity that reacts to message code 1 by refreshing
 * the activity's file list view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;

public class TroopFileBrowserHandler extends Handler {
   final TroopFileBroswerActivity activity;

   public TroopFileBrowserHandler(TroopFileBroswerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message message) {
      CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWoVf4ttaUD6fJTM0KfZ41I/cJghkAmUxgBLf/vea9FG3l6HorICYViA=", 1);
      switch(message.what) {
      case 1:
         this.activity.fileListView.refreshView();
         break;
      // Any other code goes to the base Handler, whose handleMessage does nothing with it.
      default:
         super.handleMessage(message);
      }
   }
}
