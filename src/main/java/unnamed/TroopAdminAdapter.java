/*
 * Supplies the rows of the troop admin list. It reads the admin list and each admin's status from
 * the activity on every call and keeps no copy of the data. Each row shows the avatar, the name
 * and an optional status text; in manage mode, rows are clickable and mirror the activity's
 * selection set. When the list view is a SwipListView, rows get a one-button slide menu from
 * ItemMenuBuilder. Tapping that button reaches onClick, which asks for confirmation before
 * RemoveAdminClickListener sends the removal.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mobileqq.activity.SetTroopAdminsActivity;
import com.tencent.mobileqq.activity.TroopMemberListActivity;
import com.tencent.mobileqq.utils.DialogUtil;
import com.tencent.mobileqq.utils.LogUtil;
import com.tencent.mobileqq.widget.TroopMemberListSlideItem;
import com.tencent.qphone.base.util.QLog;
import com.tencent.widget.SlideMenuBuilder;
import com.tencent.widget.SwipListView;
import com.tencent.widget.SwipeMenuSupport;

public class TroopAdminAdapter extends BaseAdapter
  implements View.OnClickListener, SwipeMenuSupport
{
  public static final int DEFAULT_ENABLED = 1;
  public static final int DEFAULT_POSITION = 0;
  public static final int FLAG_DISABLED = 0;
  public static final int FLAG_ENABLED = 1;
  /**
   * Created lazily for the first newly inflated row in a swipe list, then reused for all later
   * rows.
   */
  protected SlideMenuBuilder menuBuilder;
  final SetTroopAdminsActivity activity;
  /**
   * The three menu tables are parallel arrays with one entry each, for the single remove button;
   * rows refer to that button as menu index 0.
   */
  public final int[] menuBackgroundIds = new int[] { 2130838056 };
  public final int[] menuItemIds = { 2131430629 };
  public final int[] menuTextIds = { 2131496344 };
  /**
   * Position of the row whose menu was last swiped open, or -1 when there is none. updateItemMenu
   * keeps only this row scrolled open.
   */
  int swipedPosition = -1;

  public TroopAdminAdapter(SetTroopAdminsActivity paramSetTroopAdminsActivity)
  {
    this.activity = paramSetTroopAdminsActivity;
  }

  @Override
  public int getCount()
  {
    // A null admin list yields zero rows.
    if (SetTroopAdminsActivity.getAdminList(this.activity) == null)
      return 0;
    return SetTroopAdminsActivity.getAdminList(this.activity).size();
  }

  @Override
  public Object getItem(int paramInt)
  {
    return SetTroopAdminsActivity.getAdminList(this.activity).get(paramInt);
  }

  @Override
  public long getItemId(int paramInt)
  {
    // Ids are plain positions, so an admin's id changes whenever the list above it changes.
    return paramInt;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View localView;
    // A new row is inflated without being attached to the list, and its child views are looked up
    // once into a holder.
    if (paramView == null)
    {
      localView = this.activity.getLayoutInflater().inflate(2130904556, SetTroopAdminsActivity.getListView(this.activity), false);
      localView.setBackgroundResource(2130838034);
      AdminViewHolder localAdminViewHolder = new AdminViewHolder();
      localAdminViewHolder.headImage = ((ImageView)localView.findViewById(2131434412));
      localAdminViewHolder.nameText = ((TextView)localView.findViewById(2131428336));
      localAdminViewHolder.editButton = localView.findViewById(2131434410);
      // The inflated root itself must be a TroopMemberListSlideItem, or this cast throws.
      localAdminViewHolder.slideItem = ((TroopMemberListSlideItem)localView);
      localAdminViewHolder.removeButton = localView.findViewById(2131434409);
      localAdminViewHolder.statusText = ((TextView)localView.findViewById(2131434413));
      // The edit and remove buttons share the activity's click listener. The position tags set on
      // them during binding tell that listener which row was hit.
      localAdminViewHolder.editButton.setOnClickListener(this.activity.clickListener);
      localAdminViewHolder.removeButton.setOnClickListener(this.activity.clickListener);
      if (isSwipeListView())
      {
        if (this.menuBuilder == null)
          this.menuBuilder = createMenuBuilder(this.activity.getActivity());
        // In a swipe list, the inflated row is wrapped in a menu item view, and the holder goes on
        // the wrapper because the wrapper is what the list recycles.
        localView = this.menuBuilder.createItemView(this.activity.getActivity(), localView, localAdminViewHolder, -1);
        localView.setTag(localAdminViewHolder);
      }
      else
      {
        // Without swipe support, the row is its own content view and has no menu layout.
        localAdminViewHolder.contentView = localView;
        localAdminViewHolder.menuLayout = null;
      }
      localView.setTag(localAdminViewHolder);
    }
    else
    {
      localView = paramView;
    }
    // A recycled row already carries its holder as its tag.
    AdminViewHolder localHolder = (AdminViewHolder)localView.getTag();
    TroopMemberListActivity.TroopAdmin localTroopAdmin = SetTroopAdminsActivity.getAdminList(this.activity).get(paramInt);
    if (localTroopAdmin != null)
    {
      localHolder.uin = localTroopAdmin.uin;
      Bitmap localBitmap = this.activity.app.getRemoteHandler().getFaceBitmap2(localTroopAdmin.uin);
      localHolder.headImage.setImageBitmap(localBitmap);
      localHolder.nameText.setText(localTroopAdmin.name);
      // The position tags are refreshed on every bind because recycled rows move between
      // positions.
      localHolder.removeButton.setTag(Integer.valueOf(paramInt));
      localHolder.editButton.setTag(Integer.valueOf(paramInt));
      // Manage mode shows the edit button, makes the whole row clickable and reflects whether the
      // uin is in the activity's selected set. Otherwise the row is deselected and stops taking
      // clicks.
      if (this.activity.isManageMode)
      {
        localHolder.editButton.setVisibility(View.VISIBLE);
        localHolder.slideItem.setOnClickListener(this.activity.clickListener);
        localHolder.slideItem.setClickable(true);
        if (this.activity.selectedUins.contains(localTroopAdmin.uin))
          localHolder.slideItem.select(false);
        else
          localHolder.slideItem.deselect(false);
      }
      else
      {
        localHolder.editButton.setVisibility(View.GONE);
        localHolder.slideItem.deselect(false);
        localHolder.slideItem.setOnClickListener(null);
        localHolder.slideItem.setClickable(false);
      }
      if (isSwipeListView())
      {
        // Menu data: the menu indexes, then the admin's uin and name
        Object[] arrayOfObject = new Object[] { new Integer[] { 0 }, new String[] { localTroopAdmin.uin, localTroopAdmin.name } };
        updateItemMenu(this.activity.getActivity(), localView, paramInt, arrayOfObject, localHolder, this);
      }
      // A missing entry hides the status text; true and false each pick one of two status strings.
      Boolean localBoolean = SetTroopAdminsActivity.getAdminStateMap(this.activity).get(localTroopAdmin.uin);
      if (localBoolean == null)
      {
        localHolder.statusText.setVisibility(View.GONE);
      }
      else
      {
        localHolder.statusText.setText(localBoolean.booleanValue() ? this.activity.getString(2131496345) : this.activity.getString(2131496346));
        localHolder.statusText.setVisibility(View.VISIBLE);
      }
    }
    return localView;
  }

  /**
   * Reads the position stored under tag key -1. A null view, or a tag that is not an Integer,
   * resets the swiped position to -1.
   */
  public void markSwipedView(View paramView)
  {
    Object localObject;
    int i;
    if ((paramView != null) && ((localObject = paramView.getTag(-1)) instanceof Integer))
      i = ((Integer)localObject).intValue();
    else
      i = -1;
    this.swipedPosition = i;
  }

  public void release()
  {
  }

  public void setMenuEnabled(boolean paramBoolean)
  {
  }

  public boolean isSwipeListView()
  {
    // The cast to Object lets the instanceof test compile whatever the list view's declared type
    // is.
    return (Object)SetTroopAdminsActivity.getListView(this.activity) instanceof SwipListView;
  }

  /**
   * The two pixel sizes fill the width table: entry 0 comes from the first dimension and entry 1
   * from the second, which ItemMenuBuilder picks for a row with a single menu slot.
   */
  public SlideMenuBuilder createMenuBuilder(Context paramContext)
  {
    int[] arrayOfInt = new int[2];
    arrayOfInt[0] = paramContext.getResources().getDimensionPixelSize(2131296501);
    arrayOfInt[1] = paramContext.getResources().getDimensionPixelSize(2131296535);
    return new ItemMenuBuilder(this, 1, 2, arrayOfInt, -1, this.menuItemIds, this.menuTextIds, this.menuBackgroundIds);
  }

  public void updateItemMenu(Context paramContext, View paramView, int paramInt, Object paramObject, AdminViewHolder paramAdminViewHolder, View.OnClickListener paramOnClickListener)
  {
    if (paramObject != null)
    {
      // j is the value updateMenuView returns and serves as the horizontal scroll that keeps the
      // swiped row's menu showing; it is 0 when there is no builder.
      int j = this.menuBuilder != null ? this.menuBuilder.updateMenuView(paramContext, paramView, paramInt, paramObject, paramAdminViewHolder, paramOnClickListener) : 0;
      int i = paramView.getScrollX();
      // Keep the swiped row open, close any other row left scrolled
      if ((paramInt >= 0) && (this.swipedPosition == paramInt))
        paramView.scrollTo(j, 0);
      else if (i != 0)
        paramView.scrollTo(0, 0);
      // Logs only when the row was already scrolled before this bind.
      if ((i != 0) && (QLog.isDevelopLevel()))
        LogUtil.logArgs("updateItemMenuView", new Object[] { paramInt, i, this.swipedPosition });
    }
  }

  /**
   * Removal waits for confirmation in a dialog, and its negative button does nothing.
   */
  public void confirmRemove(String paramString)
  {
    // Only the positive button carries the uin taken from the menu, so removal can start only from
    // there.
    DialogUtil.createDialog(this.activity.getActivity(), 230)
      .setMessage("确定取消该成员的管理员权限吗？")
      .setNegativeButton(2131495723, new CancelClickListener(this))
      .setPositiveButton(2131495721, new RemoveAdminClickListener(this, paramString)).show();
  }

  @Override
  public void onClick(View paramView)
  {
    // Only views tagged with a two-element String array, as ItemMenuBuilder tags its menu buttons,
    // are handled; element 0 is the admin's uin.
    Object localObject = paramView.getTag();
    if ((localObject instanceof String[]))
    {
      String[] arrayOfString = (String[])localObject;
      if (arrayOfString.length == 2)
      {
        String str = arrayOfString[0];
        switch (paramView.getId())
        {
        // Matches menuItemIds[0].
        case 2131430629:
          confirmRemove(str);
          break;
        default:
          break;
        }
      }
    }
  }
}
