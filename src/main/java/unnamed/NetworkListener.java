/*
 * Copies each connectivity change reported by NetworkState into the owning PictureViewerAdapter's
 * networkConnected flag, which the adapter reads before showing the viewer's hint after starting a
 * full-image load.
 */
package unnamed;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.ablum.util.NetworkState;

class NetworkListener implements NetworkState.NetworkStateListener {

    final PictureViewerAdapter adapter;

    NetworkListener(PictureViewerAdapter pictureViewerAdapter) {
        this.adapter = pictureViewerAdapter;
    }

    @Override
    public void onStateChanged(boolean z) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZep438Fo9eh9+SWDkyt8z6gPHCa3tbtZqbkV9y9WHCXI8XHHtVzzxOaUX2X3V4kNuCOeK8D8/jFUvQ==", 0);
        this.adapter.networkConnected = z;
    }
}
