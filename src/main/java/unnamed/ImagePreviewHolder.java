/*
 * Holds the image view for one preview item, together with the image preview adapter it was built
 * with, which cannot change afterwards.
 */
package unnamed;

import com.tencent.image.URLImageView;
import com.tencent.mobileqq.troop.activity.TroopFileViewerActivityBase;

public class ImagePreviewHolder
{
  final TroopFileViewerActivityBase.ImageTroopFilePreviewAdapter adapter;
  public URLImageView image;
  
  public ImagePreviewHolder(TroopFileViewerActivityBase.ImageTroopFilePreviewAdapter paramImageTroopFilePreviewAdapter)
  {
    this.adapter = paramImageTroopFilePreviewAdapter;
  }
}
