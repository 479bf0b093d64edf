/*
 * Receives troop file status updates and passes on to the viewer activity only those that describe
 * its file. It matches first by UUID and otherwise by URL.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.mobileqq.app.BizTroopObserver;
import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.TroopFileViewerActivity;
import com.tencent.mobileqq.troop.data.TroopFileStatusInfo;

public class TroopFileStatusObserver extends BizTroopObserver {
   final TroopFileViewerActivity activity;

   public TroopFileStatusObserver(TroopFileViewerActivity activity) {
      this.activity = activity;
   }

   protected void onFileStatusUpdate(Object status) {
      CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+SnsPHXbCoK6pPaHulO5/jF3BhKeOFWgpjlfWntKcPGp52lvvHXUpLAYyspe4H9ma+jKiYnPkdNotZ0rJkWDBCGkTm5KOrHbG5", 1);
      // The status object must be a TroopFileStatusInfo; updates for other troops are ignored.
      TroopFileStatusInfo info = (TroopFileStatusInfo)status;
      if(this.activity.troopUin == info.troopUin) {
         // An activity with no UUID yet takes one from its own status info before matching, so a
         // UUID learned later can still match.
         if(TextUtils.isEmpty(this.activity.uuid)) {
            TroopFileStatusInfo currentInfo = this.activity.getFileStatusInfo();
            if(currentInfo.uuid != null) {
               this.activity.uuid = currentInfo.uuid.toString();
            }
         }

         if(info.uuid != null && this.activity.uuid != null && this.activity.uuid.equals(info.uuid.toString())) {
            this.activity.handleFileStatus(info);
         } else if(!TextUtils.isEmpty(this.activity.url) && !TextUtils.isEmpty(info.url) && this.activity.url.equals(info.url)) {
            this.activity.handleFileStatus(info);
         }
      }

   }
}
