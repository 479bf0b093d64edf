/*
 * Per-item preview state tied to the image preview adapter given at construction: a label, an
 * enabled flag and a position, which start as null, false and 0 and are public for later changes.
 */
package unnamed;

import com.tencent.mobileqq.troop.activity.TroopFileViewerActivityBase;

public class ImagePreviewState
{
  final TroopFileViewerActivityBase.ImageTroopFilePreviewAdapter adapter;
  public boolean enabled;
  public String label;
  public int position;
  
  public ImagePreviewState(TroopFileViewerActivityBase.ImageTroopFilePreviewAdapter paramImageTroopFilePreviewAdapter)
  {
    this.adapter = paramImageTroopFilePreviewAdapter;
    this.label = null;
    this.enabled = false;
    this.position = 0;
  }
}
