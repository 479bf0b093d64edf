/*
 * Holds one image's preview state for the image troop-file preview adapter: a URL, a downloaded
 * flag and a progress count.
 */
package unnamed;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.TroopFileViewerActivityBase;

public class ImagePreviewInfo {
   final TroopFileViewerActivityBase.ImageTroopFilePreviewAdapter adapter;
   public boolean downloaded;
   public int progress;
   public String url;

   public ImagePreviewInfo(TroopFileViewerActivityBase.ImageTroopFilePreviewAdapter adapter) {
      this.adapter = adapter;
      CrowdLogCat.getInstance().logDeduped("+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+SnsPHXbCoK6pPaHulO5/jFyDlTs2xWBLUxn7DydWoUajT8OC8yMPxT9wZbGHN69cyCT+l7Pj50nraoiTPF6sy2omYXHTTXzq9ZVIAW9Rab6Pvh2r4CrfxS468TxXrj/kmIkltIDSZ4a3Hei+xMf5XacxRscquykUN");
      // Starts with no URL, not downloaded and zero progress, so a new entry reads as not yet
      // fetched.
      this.url = null;
      this.downloaded = false;
      this.progress = 0;
   }
}
