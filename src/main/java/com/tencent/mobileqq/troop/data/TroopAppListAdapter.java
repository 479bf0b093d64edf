/*
 * Backs a list of group apps whose rows show an icon, a name, an outdated-version tip and a
 * checkbox. The app list and a list of checked flags are kept index-aligned: setApps rebuilds
 * both, moveItem and removeChecked change both alike, and getView reads both at one position.
 * checkChanged compares the current list with the copy stored by setOriginalList and can report
 * the kind of change to TroopAppActivity. setApps must run before getView, toggleChecked or
 * getCheckedCount, because the flag list is only created there.
 */
package com.tencent.mobileqq.troop.data;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.common.config.AppSetting;
import com.tencent.image.URLDrawable;
import com.tencent.mobileqq.emosm.view.DragSortListView;
import com.tencent.mobileqq.troop.activity.TroopAppActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TroopAppListAdapter
  extends BaseAdapter
  implements DragSortListView.DropListener
{
  private Context context;
  private List<TroopAIOAppInfo> originalList;
  /**
   * Set by markOrderChanged and never cleared here.
   */
  private boolean orderChanged;
  /**
   * One flag per entry of apps at the same index.
   */
  private List<Boolean> checkedStates;
  private List<TroopAIOAppInfo> apps = new ArrayList();
  
  public TroopAppListAdapter(Context paramContext)
  {
    this.context = paramContext;
  }
  
  public int getCount()
  {
    return this.apps.size();
  }
  
  public Object getItem(int paramInt)
  {
    return this.apps.get(paramInt);
  }
  
  public long getItemId(int paramInt)
  {
    // The id is the position, so after a move an id belongs to the row, not the app.
    return paramInt;
  }
  
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // Only new rows are inflated; recycled rows reuse the holder stored in their tag.
    if (paramView == null)
    {
      paramView = LayoutInflater.from(this.context).inflate(2130904659, paramViewGroup, false);
      TroopAppListAdapter.ItemViewHolder localItemViewHolder = new TroopAppListAdapter.ItemViewHolder();
      localItemViewHolder.icon = ((ImageView)paramView.findViewById(2131299083));
      localItemViewHolder.name = ((TextView)paramView.findViewById(2131299084));
      localItemViewHolder.checkBox = ((CheckBox)paramView.findViewById(2131303060));
      localItemViewHolder.versionTip = ((TextView)paramView.findViewById(2131303061));
      paramView.setTag(localItemViewHolder);
    }
    TroopAppListAdapter.ItemViewHolder holder = (TroopAppListAdapter.ItemViewHolder)paramView.getTag();
    TroopAIOAppInfo localTroopAIOAppInfo = this.apps.get(paramInt);
    holder.name.setText(localTroopAIOAppInfo.name);
    // The tip shows only when minVersion is set and compareLocalQQVersionTo returns a negative value.
    if ((!TextUtils.isEmpty(localTroopAIOAppInfo.minVersion)) && (AppSetting.compareLocalQQVersionTo(localTroopAIOAppInfo.minVersion) < 0)) {
      holder.versionTip.setVisibility(View.VISIBLE);
    } else {
      holder.versionTip.setVisibility(View.GONE);
    }
    holder.checkBox.setChecked(this.checkedStates.get(paramInt).booleanValue());
    holder.checkBox.setEnabled(localTroopAIOAppInfo.canRemove);
    URLDrawable localURLDrawable;
    try
    {
      URLDrawable.URLDrawableOptions localURLDrawableOptions = URLDrawable.URLDrawableOptions.obtain();
      // A freshly inflated icon has not been laid out yet, so these sizes can be 0.
      localURLDrawableOptions.mRequestWidth = holder.icon.getWidth();
      localURLDrawableOptions.mRequestHeight = holder.icon.getHeight();
      localURLDrawableOptions.mFailedDrawable = this.context.getResources().getDrawable(2130839342);
      localURLDrawableOptions.mLoadingDrawable = this.context.getResources().getDrawable(2130839342);
      localURLDrawable = URLDrawable.getDrawable(this.apps.get(paramInt).iconUrl, localURLDrawableOptions);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // The null still reaches setImageDrawable, clearing any image left on a recycled row.
      localURLDrawable = null;
    }
    if ((localURLDrawable != null) && (localURLDrawable.getStatus() == 2)) {
      localURLDrawable.restartDownload();
    }
    holder.icon.setImageDrawable(localURLDrawable);
    return paramView;
  }
  
  public void moveItem(int paramInt1, int paramInt2)
  {
    if (paramInt1 == paramInt2) {
      return;
    }
    // Removing first means paramInt2 indexes the shortened list: moving 0 to 2 in [a,b,c] gives
    // [b,c,a].
    TroopAIOAppInfo localTroopAIOAppInfo = this.apps.get(paramInt1);
    this.apps.remove(paramInt1);
    this.apps.add(paramInt2, localTroopAIOAppInfo);
    // The flag moves with its item, so checks stay on the same apps.
    Boolean localBoolean = this.checkedStates.get(paramInt1);
    this.checkedStates.remove(paramInt1);
    this.checkedStates.add(paramInt2, localBoolean);
    markOrderChanged();
    super.notifyDataSetChanged();
  }
  
  public void setApps(List<TroopAIOAppInfo> paramList)
  {
    // Both branches copy the given list and reset every flag to false, dropping earlier checks.
    if (this.apps == null)
    {
      this.apps = new ArrayList(paramList);
      this.checkedStates = new ArrayList(Arrays.asList(new Boolean[this.apps.size()]));
      Collections.fill(this.checkedStates, Boolean.valueOf(false));
      return;
    }
    this.apps.clear();
    this.apps.addAll(paramList);
    this.checkedStates = new ArrayList(Arrays.asList(new Boolean[this.apps.size()]));
    Collections.fill(this.checkedStates, Boolean.valueOf(false));
  }
  
  public void removeChecked()
  {
    if (this.checkedStates.size() == 0) {
      return;
    }
    // Walking from the end means a removal only shifts entries already visited. Nothing here
    // notifies the view or sets the order flag.
    int i = this.apps.size() - 1;
    while (i >= 0)
    {
      if (this.checkedStates.get(i).booleanValue())
      {
        this.apps.remove(i);
        this.checkedStates.remove(i);
      }
      i -= 1;
    }
  }
  
  public void markOrderChanged()
  {
    this.orderChanged = true;
  }
  
  /**
   * Compares the current app list with the original one. Without reporting the
   * first difference found returns true; with reporting, differences are reported
   * to TroopAppActivity before returning.
   */
  public boolean checkChanged(boolean paramBoolean)
  {
    int i = 0;
    boolean result = true;
    // Without a prior markOrderChanged, or with either list null, the result is false.
    if ((this.orderChanged) && (this.originalList != null) && (this.apps != null))
    {
      boolean changed;
      // A length difference alone counts as a change; when reporting, it is logged as "del_app"
      // and the walk continues.
      if (this.originalList.size() != this.apps.size())
      {
        if (!paramBoolean) {
          return result;
        }
        TroopAppActivity.reportEntry("del_app");
        changed = true;
      }
      else
      {
        changed = false;
      }
      // i walks the current list and j the original; on a mismatch j skips ahead to the current
      // id. Example: original [1,2,3], current [1,3]: at i=1, j skips from 2 to 3 and the result
      // is true.
      for (int j = 0; (j < this.originalList.size()) && (i < this.apps.size()); i++)
      {
        if (this.originalList.get(j).appid != this.apps.get(i).appid)
        {
          if (!paramBoolean) {
            return result;
          }
          while ((j < this.originalList.size()) && (this.originalList.get(j).appid != this.apps.get(i).appid)) {
            j++;
          }
          // The current id does not appear later in the original, so "chg_app" is reported and
          // true returned at once.
          if (j >= this.originalList.size())
          {
            TroopAppActivity.reportEntry("chg_app");
            return result;
          }
          changed = true;
        }
        j++;
      }
      // Original [1,2], current [2,1] returns true with no "chg_app" report: 2 matches at j=1,
      // then j passes the end and the walk stops.
      result = changed;
    }
    else
    {
      result = false;
    }
    return result;
  }
  
  public void setOriginalList(List<TroopAIOAppInfo> paramList)
  {
    // Copied, so later changes to the caller's list do not reach the snapshot.
    this.originalList = new ArrayList(paramList);
  }
  
  public void toggleChecked(int paramInt)
  {
    List localList = this.checkedStates;
    boolean bool = !this.checkedStates.get(paramInt).booleanValue();
    localList.set(paramInt, Boolean.valueOf(bool));
  }
  
  public int getCheckedCount()
  {
    return Collections.frequency(this.checkedStates, Boolean.valueOf(true));
  }

  public static class ItemViewHolder
  {
    public CheckBox checkBox;
    public ImageView icon;
    public TextView name;
    public TextView versionTip;
  }
}
