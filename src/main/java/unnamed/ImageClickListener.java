/*
 * Opens the full-screen preview for a tapped photo in the album list. It passes the photo array,
 * the tapped position and the photo views now on screen to the preview service.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.troop.ablum.activity.OpenTroopPreviewService;
import com.tencent.mobileqq.troop.ablum.activity.OpenTroopViewPhotoActivity;
import com.tencent.mobileqq.troop.ablum.adapter.OpenTroopPhotoListAdapter;

import java.util.HashMap;

public class ImageClickListener implements OpenTroopPhotoListAdapter.OnClickImageViewListener {
    final OpenTroopViewPhotoActivity activity;

    public ImageClickListener(OpenTroopViewPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickImageView(View view) {
        // resumed acts as a one-shot gate. The first click clears it, and later clicks are ignored
        // until the activity sets it back to true.
        if (activity.resumed) {
            //防惕重复点击
            activity.resumed = false;
            if (view.getTag() instanceof OpenTroopPhotoListAdapter.ImageViewTag) {
                OpenTroopPhotoListAdapter.ImageViewTag tag = (OpenTroopPhotoListAdapter.ImageViewTag) view.getTag();
                if (tag != null) {
                    // The tag's position indexes activity.photos. The 0 that follows it is passed
                    // on to showPictures as it is.
                    Integer boxedPosition = Integer.valueOf(tag.position);
                    int position = boxedPosition.intValue();
                    HashMap photoViews = activity.collectVisiblePhotoViews();
                    OpenTroopPreviewService.getInstance().showPictures(activity, activity.photos, position, 0, photoViews);
                }
            }
        }
    }
}
