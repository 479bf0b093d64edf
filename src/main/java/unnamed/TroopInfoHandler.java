/*
 * Handles two messages for the troop info activity. Message 291 with arg1 0 fills the photo strip
 * with up to four troop photos and padding cells. Message 1221 resets the over-scroll header and
 * resizes the cover from the width in arg1 and the height in arg2, the same code and fields
 * ImageLoadListener uses for a loaded image's size.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.image.URLImageView;
import com.tencent.mobileqq.troop.ablum.data.OpenTroopPhotoData;
import com.tencent.mobileqq.troop.activity.OpenTroopInfoActivity;

import java.util.ArrayList;

/**
 * shows the troop photos and adjusts the cover of the troop info activity
 */
public class TroopInfoHandler extends Handler
{
	/** caller of the handler*/
  final OpenTroopInfoActivity activity;

  public TroopInfoHandler(OpenTroopInfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
      case 291:
        if (msg.arg1 == 0)
        {
          this.activity.imageUrls = ((ArrayList)msg.obj);
          // A null or empty photo list leaves the strip and its visibility unchanged.
          if ((this.activity.imageUrls == null) || (this.activity.imageUrls.size() == 0))
            break;
          LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
          layoutParam.weight = 1.0F;
          // Each cell gets half the screen density, in pixels, as its left and right margin. For
          // example, density 3.0 gives 1 px on each side, because the int cast truncates 1.5.
          layoutParam.leftMargin = ((int)(this.activity.getResources().getDisplayMetrics().density / 2.0F));
          layoutParam.rightMargin = layoutParam.leftMargin;
          this.activity.getResources().getDimensionPixelOffset(2131427532);
          int dimen2 = this.activity.getWindow().getWindowManager().getDefaultDisplay().getWidth();
          int vWidth = (dimen2 - layoutParam.leftMargin * 2 * 3 - this.activity.getResources().getDimensionPixelOffset(2131427533) * 2) / 4;
          this.activity.infoLayout.removeAllViews();
          // Only the first four photos are used, and an entry with an empty path adds no view.
          int dispCount = this.activity.imageUrls.size() > 4 ? 4 : this.activity.imageUrls.size();
          for (int i = 0; i < dispCount; ++i)
          {
            URLImageView urlImgView = new URLImageView(this.activity);
            urlImgView.setScaleType(ImageView.ScaleType.FIT_XY);
            urlImgView.setAdjustViewBounds(false);
            OpenTroopPhotoData photoData = (OpenTroopPhotoData)this.activity.imageUrls.get(i);
            String url = photoData.path;
            if (!TextUtils.isEmpty(url))
            {
              urlImgView.setImageURL(url);
              this.activity.infoLayout.addView(urlImgView, layoutParam);
            }
          }
          
          // Pads with empty views of equal weight, counted from the list size, up to four slots.
          // With one photo, that photo still takes about a quarter of the width.
          for (int i = this.activity.imageUrls.size(); i < 4; ++i)
          {
            View emptyView = new View(this.activity);
            this.activity.infoLayout.addView(emptyView, layoutParam);
          }
          this.activity.photoLayout.setVisibility(View.VISIBLE);
          // The image manager is released once the photo views have been added.
          this.activity.imageManager.release();
        }
        break;

      case 1221:
        // The header is set to null and then set back to the overScrollView before the cover
        // height is adjusted.
        this.activity.listView.setOverScrollHeader(null);
        this.activity.listView.setOverScrollHeader(this.activity.overScrollView);
        this.activity.adjustCoverHeight(msg.arg1, msg.arg2);
        break;
    }
  }
}
