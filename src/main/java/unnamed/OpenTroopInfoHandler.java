/*
 * Applies two kinds of results to an OpenTroopInfoActivity on the handler's looper thread. Message
 * 291 fills a row of up to four photo thumbnails, and message 1221 re-attaches the list's
 * over-scroll header and resizes it. The handler reads and writes the activity's fields directly,
 * so those fields must exist before any message arrives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.image.URLImageView;
import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.ablum.data.OpenTroopPhotoData;
import com.tencent.mobileqq.troop.activity.OpenTroopInfoActivity;

import java.util.ArrayList;

public class OpenTroopInfoHandler extends Handler {
   final OpenTroopInfoActivity activity;

   public OpenTroopInfoHandler(OpenTroopInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message message) {
      CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwaKja9qPGUnOOkMIooz9D7T3Zi6IBXWpu2V135zhU/cCGnUBMAAgFkFBJlJwFgh17LsIarWCOlUc=", 1);
      switch(message.what) {
      case 291:
         // Only arg1 0 is handled; obj must then be a list of OpenTroopPhotoData, and it is stored
         // on the activity even when null or empty.
         if(message.arg1 == 0) {
            this.activity.imageList = (ArrayList)message.obj;
            if(this.activity.imageList != null && this.activity.imageList.size() != 0) {
               LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
               params.weight = 1.0F;
               // This is half the screen density as pixels, truncated: density 3.0 gives a 1-pixel
               // margin on each side, and density 1.0 gives 0.
               int margin = (int)(this.activity.getResources().getDisplayMetrics().density / 2.0F);
               params.leftMargin = margin;
               params.rightMargin = margin;
               this.activity.getResources().getDimensionPixelOffset(2131427507);
               int itemWidth = (this.activity.getWindow().getWindowManager().getDefaultDisplay().getWidth() - params.leftMargin * 2 * 3 - this.activity.getResources().getDimensionPixelOffset(2131427508) * 2) / 4;
               // The row is cleared first, so a repeated message rebuilds it rather than appending
               // to it.
               this.activity.infoLayout.removeAllViews();
               // At most four thumbnails are shown, and each view has weight 1 so they share the
               // row width equally.
               int count = this.activity.imageList.size() > 4?4:this.activity.imageList.size();

               for(int index = 0; index < count; ++index) {
                  URLImageView imageView = new URLImageView(this.activity);
                  imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                  imageView.setAdjustViewBounds(false);
                  String path = ((OpenTroopPhotoData)this.activity.imageList.get(index)).path;
                  // An entry with an empty path gets no view at all.
                  if(!TextUtils.isEmpty(path)) {
                     imageView.setImageURL(path);
                     this.activity.infoLayout.addView(imageView, params);
                  }
               }

               // pad the row with empty views up to four slots
               for(int index = this.activity.imageList.size(); index < 4; ++index) {
                  // With two photos, two blank views are added to make four equal slots; with four
                  // or more photos, none are added.
                  View placeholder = new View(this.activity);
                  this.activity.infoLayout.addView(placeholder, params);
               }

               // The photo area becomes visible only when the list has at least one item, and then
               // the image manager is refreshed.
               this.activity.photoLayout.setVisibility(View.VISIBLE);
               this.activity.imageManager.refresh();
            }
         }
         break;
      case 1221:
         // The header is detached with null and set again before adjustHeaderFor resizes it using
         // arg1 and arg2.
         this.activity.listView.setOverScrollHeader(null);
         this.activity.listView.setOverScrollHeader(this.activity.overHeaderView);
         OpenTroopInfoActivity.adjustHeaderFor(this.activity, message.arg1, message.arg2);
         break;
      default:
      }
   }
}
