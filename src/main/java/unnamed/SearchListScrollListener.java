/*
 * Triggers the next page of a troop file search when the user stops scrolling with the last list
 * row in view. onScroll records the visible range and the item count, and onScrollStateChanged
 * first forwards the event to the activity's adapter and then uses that saved range to decide. The
 * activity's mHasRequestMore flag blocks a second request until the search response observer
 * clears it.
 */
package unnamed;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopFileSearchByTypeActivity;
import com.tencent.mobileqq.widget.QQToast;
import com.tencent.widget.AbsListView;

public class SearchListScrollListener
    implements AbsListView.OnScrollListener
{
  /**
   * Equals first visible + visible count - 2, so it matches totalItemCount - 2 exactly when the
   * last row is on screen.
   */
  int lastVisibleIndex;
  final TroopFileSearchByTypeActivity activity;
  int totalItemCount;
  
  public SearchListScrollListener(TroopFileSearchByTypeActivity activity)
  {
    this.activity = activity;
    this.lastVisibleIndex = 0;
    this.totalItemCount = 0;
  }
  
  public synchronized void onScrollStateChanged(AbsListView view, int scrollState)
  {
    PreciseLogCat_raven.getInstance().traceCall(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Sgt+ZtaXaUTlrSP7h9RxxXY6QwiijP0PtVHdoo8GKO2WghH1QaDdDRCzcwywOBDCCmlIRi5Ol79daTd6azFwMDTvDVWxzC6MADUJgjVNylwLwlU0TwprIs3keaVNlq7XSzFuyNmumfzM=");
    this.activity.mTroopFileSearchByTypeAdapter.onScrollStateChanged(view, scrollState);
    // Proceeds only when scrolling is idle (state 0), no page is pending, results exist and the
    // last row is visible; e.g. first 10, visible 5, total 15 gives 13 == 15 - 2.
    if ((this.activity.mHasRequestMore) || (scrollState != 0) || (this.activity.mSearchResult == null) || (this.lastVisibleIndex != this.totalItemCount - 2)) {
      return;
    }
    if (this.activity.mIsEnd)
    {
      this.activity.setFooterText(true);
      return;
    }
    if (this.activity.hasNet())
    {
      this.activity.setFooterText(false);
      // Set before sending so that repeated idle events cannot send a duplicate request; request
      // type 1 marks this as a follow-up page.
      this.activity.mHasRequestMore = true;
      this.activity.doReqTroopFileSearch(this.activity.app, this.activity.mTroopUin, this.activity.mCookie, 1, this.activity.businessObserver);
      return;
    }
    this.activity.setFooterText(true);
    QQToast.makeText(this.activity, 1, "当前网络不可用,请检查你的网络设置", 0).show(this.activity.myOffset);
  }
  
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    PreciseLogCat_raven.getInstance().traceCall(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Sgt+ZtaXaUTlrSP7h9RxxXY6QwiijP0PtVHdoo8GKO2WghH1QaDdDRCzcwywOBDCCmlIRi5Ol79daTd6azFwMDTvDVWxzC6MAx6hYF/LBE7CXIInuf9sX79YJ1MTi6ie3ehoDXaA2194=");
    this.totalItemCount = totalItemCount;
    this.lastVisibleIndex = (firstVisibleItem + visibleItemCount - 1 - 1);
  }
}
