/*
 * Scroll listener for the photo list that asks the activity to load more items when the scroll
 * state changes to 0 or 2 and the last visible position is within two of the end. The onScroll
 * calls only log.
 */
package unnamed;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.ablum.activity.OpenTroopViewPhotoActivity;
import com.tencent.widget.AbsListView;

public class OpenTroopViewPhotoScrollListener
  implements AbsListView.OnScrollListener
{
  final OpenTroopViewPhotoActivity activity;

  public OpenTroopViewPhotoScrollListener(OpenTroopViewPhotoActivity paramOpenTroopViewPhotoActivity)
  {
    this.activity = paramOpenTroopViewPhotoActivity;
  }

  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZXynEJ0eRLrvTlW9TZpj6C0lwh6wvGSr2uICUIz2lHHJXU0vMsCcr3BgOFreJRfmg7qIvmMzqN4fPFTQ/JQfM4fYfAlib8q+NyaUhGLk6Xv11pN3prMXAwNO8NVbHMLowDHqFgX8sETsJcgie5/2xfv1gnUxOLqJ7d6GgNdoDbX3g==", 1);
  }

  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZXynEJ0eRLrvTlW9TZpj6C0lwh6wvGSr2uICUIz2lHHJXU0vMsCcr3BgOFreJRfmg7qIvmMzqN4fPFTQ/JQfM4fYfAlib8q+NyaUhGLk6Xv11pN3prMXAwANQmCNU3KXAvCVTRPCmsizeR5pU2WrtdLMW7I2a6Z/Mw==", 1);
    switch (paramInt)
    {
    // States 0 and 2 share one check, and any other state, such as 1, skips it. With 20 items,
    // getItemCount() - 2 is 18, so a last visible position of 18 or 19 calls loadMore while 17
    // does not. Nothing here stops repeated calls on later state changes near the end.
    case 0:
    case 2:
      // near the end of the list: load the next items
      if (this.activity.listView.getLastVisibleItemPosition() >= this.activity.listView.getItemCount() - 2)
        this.activity.loadMore();
      break;
    default:
      break;
    }
  }
}
