/*
 * Opens the photo preview when an image in the photo list is tapped. The tapped view's tag gives
 * the list position, and that position goes to OpenTroopPreviewService together with the
 * activity's photos and its map of visible views.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.troop.ablum.activity.OpenTroopPreviewService;
import com.tencent.mobileqq.troop.ablum.activity.OpenTroopViewPhotoActivity;
import com.tencent.mobileqq.troop.ablum.adapter.OpenTroopPhotoListAdapter.ImageViewTag;
import com.tencent.mobileqq.troop.ablum.adapter.OpenTroopPhotoListAdapter.OnClickImageViewListener;

import java.util.HashMap;

public class OpenTroopPhotoImageClickListener
  implements OpenTroopPhotoListAdapter.OnClickImageViewListener
{
  final OpenTroopViewPhotoActivity activity;

  public OpenTroopPhotoImageClickListener(OpenTroopViewPhotoActivity paramOpenTroopViewPhotoActivity)
  {
    this.activity = paramOpenTroopViewPhotoActivity;
  }

  @Override
  public void onClickImageView(View paramView)
  {
    // The resumed flag works as a one-shot gate. It is cleared at once, so later taps do nothing
    // until something sets it back to true.
    if (OpenTroopViewPhotoActivity.isResumed(this.activity))
    {
      OpenTroopViewPhotoActivity.setResumed(this.activity, false);
      // Only views tagged with an ImageViewTag open the preview. Any other tag leaves the gate
      // cleared and shows nothing.
      if (paramView.getTag() instanceof OpenTroopPhotoListAdapter.ImageViewTag)
      {
        OpenTroopPhotoListAdapter.ImageViewTag localImageViewTag = (OpenTroopPhotoListAdapter.ImageViewTag)paramView.getTag();
        if (localImageViewTag != null)
        {
          Integer localInteger = localImageViewTag.position;
          HashMap localHashMap = OpenTroopViewPhotoActivity.getVisibleViews(this.activity);
          int i = localInteger.intValue();
          // The position indexes the photo list passed alongside it. The fourth argument is always
          // 0 here.
          OpenTroopPreviewService.getInstance().previewPictures(this.activity, OpenTroopViewPhotoActivity.getPhotos(this.activity), i, 0, localHashMap);
        }
      }
    }
  }
}
