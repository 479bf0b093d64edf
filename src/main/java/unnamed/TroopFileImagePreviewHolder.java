/*
 * View holder that keeps an image view alongside the image troop-file preview adapter it was built
 * with.
 */
package unnamed;

import com.tencent.image.URLImageView;
import com.tencent.mobileqq.troop.activity.TroopFileViewerActivityBase;

public class TroopFileImagePreviewHolder {
   final TroopFileViewerActivityBase.ImageTroopFilePreviewAdapter previewAdapter;
   public URLImageView image;

   public TroopFileImagePreviewHolder(TroopFileViewerActivityBase.ImageTroopFilePreviewAdapter previewAdapter) {
      this.previewAdapter = previewAdapter;
   }
}
