/*
 * Backs the list on the search-by-type file screen: setItems replaces the rows, getView binds each
 * row through a FileItemViewHolder, and onClick opens the tapped file. It also tracks the list's
 * scroll state through fields it shares with the activity: mScrolling, mPrepareStopScroll,
 * mChildMap and mUiHandler. Scrolling suspends thumbnail loading. Stopping posts message 2 after a
 * delay and loads thumbnails for the rows on screen. mChildMap links each item to the holder that
 * last bound it, which is how loadVisibleThumbnails reaches rows on screen.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.data.TroopInfo;
import com.tencent.mobileqq.troop.activity.TroopFileSearchByTypeActivity;
import com.tencent.mobileqq.troop.data.TroopFileInfo;
import com.tencent.mobileqq.troop.data.TroopFileItemOperation;
import com.tencent.mobileqq.troop.data.TroopFileSearchByTypeItemData;
import com.tencent.mobileqq.troop.data.TroopFileStatusInfo;
import com.tencent.mobileqq.troop.utils.RollangleImageView;
import com.tencent.widget.AbsListView;

import java.util.ArrayList;
import java.util.List;

public class TroopFileSearchAdapter extends BaseAdapter
  implements View.OnClickListener, AbsListView.OnScrollListener
{
  final TroopFileSearchByTypeActivity activity;
  /**
   * Holds TroopFileSearchByTypeItemData rows; setItems copies the elements in rather than keeping
   * the caller's list.
   */
  private List items = new ArrayList();

  public TroopFileSearchAdapter(TroopFileSearchByTypeActivity paramTroopFileSearchByTypeActivity)
  {
    this.activity = paramTroopFileSearchByTypeActivity;
    PreciseLogCat_raven.getInstance().trace("+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Sgt+ZtaXaUTlrSP7h9RxxXY6QwiijP0Pt9TIBV1QJw9CMrKXuB/ZmvgFLrJ/O+EYup4hm0LXT7/eT2IipVLf1smIL3eVVONSrXriKfaXXVWpR+BgGaaFmrJ4rwPz+MVS9");
  }

  public int getCount()
  {
    PreciseLogCat_raven.getInstance().traceCall(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Sgt+ZtaXaUTlrSP7h9RxxXY6QwiijP0Pt9TIBV1QJw9CMrKXuB/ZmvgFLrJ/O+EYup4hm0LXT7/dPiq0f0nHsS9Dc9Y/TTsWJ");
    return this.items.size();
  }

  public Object getItem(int paramInt)
  {
    PreciseLogCat_raven.getInstance().traceCall(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Sgt+ZtaXaUTlrSP7h9RxxXY6QwiijP0Pt9TIBV1QJw9CMrKXuB/ZmvgFLrJ/O+EYup4hm0LXT7/fIJpY10lKHJnOLWP7RlSBY");
    return this.items.get(paramInt);
  }

  /**
   * The id is just the position, so ids do not follow an item across setItems calls.
   */
  public long getItemId(int paramInt)
  {
    PreciseLogCat_raven.getInstance().traceCall(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Sgt+ZtaXaUTlrSP7h9RxxXY6QwiijP0Pt9TIBV1QJw9CMrKXuB/ZmvgFLrJ/O+EYup4hm0LXT7/fIJpY10lKHJuyuBFe8LkcWnivA/P4xVL0=");
    return paramInt;
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    PreciseLogCat_raven.getInstance().traceCall(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Sgt+ZtaXaUTlrSP7h9RxxXY6QwiijP0Pt9TIBV1QJw9CMrKXuB/ZmvgFLrJ/O+EYup4hm0LXT7/cT291lJr9nQXE2rONeJh59ihZEFlyNFAzmNkfa473uKg==");
    FileItemViewHolder localFileItemViewHolder;
    Object localObject;
    // A recycled view whose tag is not a FileItemViewHolder is thrown away and a fresh row is
    // inflated, so bind always runs on a holder this adapter made.
    if (paramView == null)
    {
      paramView = LayoutInflater.from(this.activity).inflate(2130903877, paramViewGroup, false);
      localFileItemViewHolder = new FileItemViewHolder(this.activity, paramView, this);
      paramView.setTag(localFileItemViewHolder);
    }
    else
    {
      localObject = paramView.getTag();
      if ((localObject instanceof FileItemViewHolder))
      {
        localFileItemViewHolder = (FileItemViewHolder)localObject;
      }
      else
      {
        paramView = LayoutInflater.from(this.activity).inflate(2130903877, paramViewGroup, false);
        localFileItemViewHolder = new FileItemViewHolder(this.activity, paramView, this);
        paramView.setTag(localFileItemViewHolder);
      }
    }
    localObject = (TroopFileSearchByTypeItemData)this.items.get(paramInt);
    // Passing mScrolling lets bind skip thumbnail requests for rows bound during a scroll.
    localFileItemViewHolder.bind(this.activity, (TroopFileSearchByTypeItemData)localObject, this.activity.mScrolling);
    // Each bind overwrites this item's entry with the holder now showing it, which
    // loadVisibleThumbnails uses to reach the row.
    this.activity.mChildMap.put(localObject, localFileItemViewHolder);
    return paramView;
  }

  public void onClick(View paramView)
  {
    PreciseLogCat_raven.getInstance().traceCall(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Sgt+ZtaXaUTlrSP7h9RxxXY6QwiijP0Pt9TIBV1QJw9CMrKXuB/ZmvgFLrJ/O+EYup4hm0LXT7/d0cpc23ajpJrxuk5zsPvrSLsIarWCOlUc=");
    // Only clicks on the row container, whose listener FileItemViewHolder set to this adapter, are
    // handled; all other ids return at once.
    switch (paramView.getId())
    {
    default:
      return;
    case 2131299597:
    }
    // Taps are ignored unless the current user is a member of the group, and also when the
    // container carries no item data tag.
    if (TroopInfo.isTroopMember(this.activity.app, String.valueOf(this.activity.mTroopUin)))
    {
      Object localObject = paramView.getTag(2131296473);
      if ((localObject instanceof TroopFileSearchByTypeItemData))
      {
        TroopFileSearchByTypeItemData localTroopFileSearchByTypeItemData = (TroopFileSearchByTypeItemData)localObject;
        TroopFileInfo localTroopFileInfo = localTroopFileSearchByTypeItemData.fileInfo;
        // Builds a transfer status record from the search result so openFile can work from it;
        // busId takes the file type and remotePath takes the file key.
        localObject = new TroopFileStatusInfo();
        ((TroopFileStatusInfo)localObject).fileName = localTroopFileInfo.fileName;
        ((TroopFileStatusInfo)localObject).fileSize = localTroopFileInfo.fileSize;
        ((TroopFileStatusInfo)localObject).uuid = localTroopFileInfo.uuid;
        ((TroopFileStatusInfo)localObject).transferredSize = localTroopFileInfo.transferredSize;
        ((TroopFileStatusInfo)localObject).busId = localTroopFileInfo.type;
        ((TroopFileStatusInfo)localObject).remotePath = localTroopFileInfo.fileKey;
        ((TroopFileStatusInfo)localObject).thumbnailFile = localTroopFileInfo.thumbnailPath;
        ((TroopFileStatusInfo)localObject).localFile = localTroopFileInfo.localFile;
        TroopFileItemOperation.openFile(this.activity, this.activity.app, localTroopFileSearchByTypeItemData.troopUin, (TroopFileStatusInfo)localObject, localTroopFileInfo.uploaderUin, localTroopFileInfo.uploadTime, 2);
        return;
      }
    }
  }

  /**
   * Does not notify the list itself, so the caller has to call notifyDataSetChanged for the new
   * rows to appear.
   */
  public void setItems(List paramList)
  {
    PreciseLogCat_raven.getInstance().traceCall(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Sgt+ZtaXaUTlrSP7h9RxxXY6QwiijP0Pt9TIBV1QJw9CMrKXuB/ZmvgFLrJ/O+EYup4hm0LXT7/eA0ROEq0phR0duFoNJAW0wP6ssYUsZQnA=");
    this.items.clear();
    this.items.addAll(paramList);
  }

  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    PreciseLogCat_raven.getInstance().traceCall(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Sgt+ZtaXaUTlrSP7h9RxxXY6QwiijP0Pt9TIBV1QJw9CMrKXuB/ZmvgFLrJ/O+EYup4hm0LXT7/c+090W7ChJoG99dLrCScOBsj+q8u//sYKf9o3DKWBqkg7BKZa3VlacLsIarWCOlUc=");
    // scroll state 0: the list has stopped scrolling
    if (paramInt == 0)
    {
      this.activity.mPrepareStopScroll = true;
      // Posts message 2 to the activity's handler one second later, which the activity handles;
      // the thumbnails for the rows now on screen load right away.
      this.activity.mUiHandler.sendEmptyMessageDelayed(2, 1000L);
      loadVisibleThumbnails();
      return;
    }
    // Any other scroll state suspends loading, both globally in RollangleImageView and through
    // mScrolling for rows bound meanwhile.
    this.activity.mPrepareStopScroll = false;
    RollangleImageView.setSuspendLoad(true);
    this.activity.mScrolling = true;
  }

  /**
   * Nothing is done per scroll step apart from the trace call; all work happens on state changes.
   */
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    PreciseLogCat_raven.getInstance().traceCall(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Sgt+ZtaXaUTlrSP7h9RxxXY6QwiijP0Pt9TIBV1QJw9CMrKXuB/ZmvgFLrJ/O+EYup4hm0LXT7/c+090W7ChJoC8Fbv4q13pK0ZWgoQOETU/T1rh+AhCcRk4cAUgXzVEL");
  }

  /**
   * Loads thumbnails only for rows on screen whose holder is recorded in the activity's mChildMap.
   */
  public void loadVisibleThumbnails()
  {
    PreciseLogCat_raven.getInstance().traceCall(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Sgt+ZtaXaUTlrSP7h9RxxXY6QwiijP0Pt9TIBV1QJw9CMrKXuB/ZmvgFLrJ/O+EYup4hm0LXT7/fEsvnBo2ASqae8mixm1SXiuTiJ1bwcGMp4hH3EWXg6fJ4rwPz+MVS9");
    // Adding 1 to the last position makes j exclusive. For example, first 3 and last 7 give j = 8
    // and visit positions 3 to 7; with only 6 items the loop stops after position 5.
    int i = this.activity.mListView.getFirstVisiblePosition();
    int j = this.activity.mListView.getLastVisiblePosition() + 1;
    while ((i <= j - 1) && (i < this.items.size()))
    {
      TroopFileSearchByTypeItemData localTroopFileSearchByTypeItemData = (TroopFileSearchByTypeItemData)this.items.get(i);
      FileItemViewHolder localFileItemViewHolder;
      if (localTroopFileSearchByTypeItemData != null)
      {
        // Rows with no holder in mChildMap are skipped.
        localFileItemViewHolder = (FileItemViewHolder)this.activity.mChildMap.get(localTroopFileSearchByTypeItemData);
        if (localFileItemViewHolder != null)
          localFileItemViewHolder.loadThumbnail(localFileItemViewHolder.thumbnail, localTroopFileSearchByTypeItemData.fileInfo);
      }
      i += 1;
    }
  }
}
