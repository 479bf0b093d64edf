/*
 * Keeps the pager's networkAvailable flag in step with network state changes; loadImage reads that
 * flag.
 */
package unnamed;

import com.tencent.mobileqq.troop.ablum.util.NetworkState;

class PagerNetworkListener implements NetworkState.NetworkStateListener {
    final PhotoPagerAdapter pager;

    PagerNetworkListener(PhotoPagerAdapter pager) {
        this.pager = pager;
    }

    @Override
    public void onStateChanged(boolean z) {
        pager.networkAvailable = z;
    }
}
