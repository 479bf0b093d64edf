/*
 * Drives the pull-to-refresh header of OpenTroopViewPhotoActivity from over-scroll events on its
 * list. Move, release and cancel each pass the activity's refresh time to the matching
 * refreshHeader method, and release also starts a refresh. Every callback logs first, and the
 * begin callback only logs. The refreshHeader field and the refresh time are read on each event,
 * so both must be in place before the list can over-scroll.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.ablum.activity.OpenTroopViewPhotoActivity;
import com.tencent.widget.ListView;
import com.tencent.widget.OverScrollViewListener;

public class OpenTroopViewPhotoOverScrollListener
  implements OverScrollViewListener
{
  final OpenTroopViewPhotoActivity activity;

  public OpenTroopViewPhotoOverScrollListener(OpenTroopViewPhotoActivity paramOpenTroopViewPhotoActivity)
  {
    this.activity = paramOpenTroopViewPhotoActivity;
  }

  public void onOverScrollBegin(int paramInt, View paramView, ListView paramListView)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZXynEJ0eRLrvTlW9TZpj6C0lwh6wvGSr2uICUIz2lHHJXU0vMsCcr3BgOFreJRfmg7qIvmMzqN4fPFTQ/JQfM4fmmEX92SyNnzukg04gvZNdvhuoS71dLOoV60rEU+oz+n3DObvxPqjT/zg3DXpW16R/Gr+zMczZe9OJN7slH1uDgg3ROpIOE8c+zz9pH7r1AaeK8D8/jFUvQ==", 1);
  }

  public boolean onOverScrollRelease(int paramInt, View paramView, ListView paramListView)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZXynEJ0eRLrvTlW9TZpj6C0lwh6wvGSr2uICUIz2lHHJXU0vMsCcr3BgOFreJRfmg7qIvmMzqN4fPFTQ/JQfM4fmmEX92SyNnzukg04gvZNdvhuoS71dLOoV60rEU+oz+nEHaq8xn6A46+/diU2rxEYz5cP0X1xyn2ZgYOpG71le1ehrilXQGu9ZIi/mB6mLJg=", 1);
    // The header always receives the release, even while a refresh is running. Only the start of a
    // new refresh is skipped in that case.
    this.activity.refreshHeader.onRelease(OpenTroopViewPhotoActivity.getRefreshTime(this.activity));
    // The isRefreshing check stops a second release from starting an overlapping refresh.
    if (!this.activity.isRefreshing())
      this.activity.refresh();
    // The result is true on every release, whether or not a refresh was started.
    return true;
  }

  public void onOverScrollMove(int paramInt, View paramView, ListView paramListView)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZXynEJ0eRLrvTlW9TZpj6C0lwh6wvGSr2uICUIz2lHHJXU0vMsCcr3BgOFreJRfmg7qIvmMzqN4fPFTQ/JQfM4fmmEX92SyNnzukg04gvZNdvhuoS71dLOoV60rEU+oz+nEHaq8xn6A46+/diU2rxEY2SeJN7jhExS0ei0BK6iw4tt4hxw68cKu", 1);
    // Each move hands the header the same stored refresh time. No pull distance is passed, since
    // the parameters are not read.
    this.activity.refreshHeader.onPull(OpenTroopViewPhotoActivity.getRefreshTime(this.activity));
  }

  public void onOverScrollCancel(int paramInt, View paramView, ListView paramListView)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZXynEJ0eRLrvTlW9TZpj6C0lwh6wvGSr2uICUIz2lHHJXU0vMsCcr3BgOFreJRfmg7qIvmMzqN4fPFTQ/JQfM4fmmEX92SyNnzukg04gvZNdvhuoS71dLOo9dDbqSf0pmIzGYL3FVvA5SDqP5QujF+kNCCQ1AGAYQ750U9D720q0M0B1il+eZ4g", 1);
    // Cancelling only resets the header and never starts a refresh.
    this.activity.refreshHeader.onCancel(OpenTroopViewPhotoActivity.getRefreshTime(this.activity));
  }
}
