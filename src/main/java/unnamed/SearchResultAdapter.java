/*
 * Adapter over a list of matched members, each row showing the face, the shown name and, when it
 * differs, the name that matched. The list is held by reference, and the activity's search list
 * view is given to the base class, which loads faces through getFaceInfo. getCount and getItem
 * treat a null list as empty, so after destroy the adapter reports no rows.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mobileqq.troop.activity.HotChatMemberListActivity;
import com.tencent.mobileqq.adapter.FacePreloadBaseAdapter;

import java.util.List;

/**
 * the hot chat member search results, each with its face
 */
public class SearchResultAdapter extends FacePreloadBaseAdapter
{
  final HotChatMemberListActivity activity;
  /**
   * Kept as the caller's own list reference, not a copy.
   */
  private List results;

  public SearchResultAdapter(HotChatMemberListActivity paramHotChatMemberListActivity, List paramList)
  {
    super(paramHotChatMemberListActivity, paramHotChatMemberListActivity.app, paramHotChatMemberListActivity.searchListView, 1, true);
    this.activity = paramHotChatMemberListActivity;
    this.results = paramList;
  }

  @Override
  protected Object getFaceInfo(int paramInt)
  {
    // A position out of range gets null from getItem, which leaves the FaceInfo without a uin.
    MemberInfo localMemberInfo = (MemberInfo) getItem(paramInt);
    FacePreloadBaseAdapter.FaceInfo localFaceInfo = new FacePreloadBaseAdapter.FaceInfo(this);
    if (localMemberInfo != null)
      localFaceInfo.uin = localMemberInfo.uin;
    return localFaceInfo;
  }

  @Override
  public int getCount()
  {
    return this.results != null ? this.results.size() : 0;
  }

  @Override
  public Object getItem(int paramInt)
  {
    // Positions outside 0 to count minus one give null instead of throwing.
    return paramInt >= 0 && paramInt < getCount() ? this.results.get(paramInt) : null;
  }

  @Override
  public long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    MemberViewHolder localMemberViewHolder;
    if (paramView == null)
    {
      // Only a new row looks up its sub-views; a recycled row reuses the holder stored in its tag.
      paramView = this.activity.getLayoutInflater().inflate(0x7f030399, paramViewGroup, false);
      localMemberViewHolder = new MemberViewHolder(null);
      localMemberViewHolder.faceView = (ImageView) paramView.findViewById(0x7f08034d);
      localMemberViewHolder.nameView = (TextView) paramView.findViewById(0x7f0802b1);
      localMemberViewHolder.infoView = (TextView) paramView.findViewById(0x7f080e99);
      paramView.setTag(localMemberViewHolder);
    }
    else
    {
      localMemberViewHolder = (MemberViewHolder) paramView.getTag();
    }
    MemberInfo localMemberInfo = (MemberInfo) this.results.get(paramInt);
    localMemberViewHolder.nameView.setText(localMemberInfo.displayName);
    // The name that matched the keyword, when it is not the shown one.
    localMemberViewHolder.infoView.setText(localMemberInfo.matchedText.equals(localMemberInfo.displayName) ? "" : localMemberInfo.matchedText);
    // The holder's uin ties the row, recycled or not, to the member it now shows.
    localMemberViewHolder.uin = localMemberInfo.uin;
    // The face type passed here is 1, the same value the constructor gave the base class.
    localMemberViewHolder.faceView.setImageBitmap(getFaceBitmap(1, localMemberInfo.uin));
    return paramView;
  }

  /** The results are no longer shown. */
  public void destroy()
  {
    // With no list, getCount returns 0 and getItem returns null.
    this.results = null;
  }
}
