/*
 * Click handler in the troop file browser that opens the troop file upload activity, passing the
 * troop UIN string and a file type of -1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;
import com.tencent.mobileqq.troop.activity.TroopFileUploadActivity;

import cooperation.troop.TroopProxyActivity;

public class TroopFileUploadClickListener implements View.OnClickListener {
   final TroopFileBroswerActivity activity;

   public TroopFileUploadClickListener(TroopFileBroswerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWnuyefSkWSvqqs/yFrGuin2zqkEWCc7wAh/48U9KLqRWNoVgvK/gwkY8memlg8Oqq7h0HEl8ttlnC5Bfk3Qu2CyQp/MrdNg7AwrKV06DjaCf", 1);
      // Nothing happens when the activity reports a pending count of 0; any other count, including
      // a negative one, opens the screen.
      if(TroopFileBroswerActivity.getPendingCount(this.activity) != 0) {
         Intent intent = new Intent();
         intent.putExtra(TroopProxyActivity.EXTRA_TROOP_UIN, this.activity.troopUinString);
         intent.putExtra(TroopFileBroswerActivity.EXTRA_FILE_TYPE, -1);
         // The explicit class launches the upload activity directly, with the browser activity as
         // the context.
         intent.setClass(this.activity, TroopFileUploadActivity.class);
         this.activity.startActivity(intent);
      }

   }
}
