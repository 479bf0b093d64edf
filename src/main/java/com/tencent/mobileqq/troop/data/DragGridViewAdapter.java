/*
 * Backs the draggable grid with two lists of troop app info: a baseline original list and a
 * working list that drags and removals edit. Items are laid out eight per page, and a (page, slot)
 * pair maps throughout to working-list index page * 8 + slot. The activity sets the baseline,
 * resets the working list from it, toggles editable, and asks isChanged whether the working list
 * differs. Touches on items are forwarded back to the activity to start and end drags.
 */
package com.tencent.mobileqq.troop.data;

import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mobileqq.troop.widget.draggridviewlayout.DraggableGridView;
import com.tencent.common.config.AppSetting;
import com.tencent.image.URLDrawable;
import com.tencent.mobileqq.troop.activity.TroopAppActivity;

import java.util.ArrayList;
import java.util.List;

public class DragGridViewAdapter extends DraggableGridView.BaseDragGridViewAdapter
  implements View.OnClickListener, View.OnTouchListener
{
  /**
   * Read and written directly by the activity; bindItemView uses it to decide whether remove
   * buttons are visible.
   */
  public boolean editable;
  /**
   * Set by any move or removal; while it is false, isChanged reports no change.
   */
  private boolean modified;
  private int columnWidth;
  private TroopAppActivity activity;
  private List<TroopAIOAppInfo> currentApps = new ArrayList();
  private List<TroopAIOAppInfo> originalApps = new ArrayList();
  
  public DragGridViewAdapter(TroopAppActivity paramTroopAppActivity)
  {
    this.activity = paramTroopAppActivity;
    // Each item gets a quarter of the screen width, e.g. 1080 pixels gives 270.
    this.columnWidth = (paramTroopAppActivity.getResources().getDisplayMetrics().widthPixels / 4);
  }
  
  public void markModified()
  {
    this.modified = true;
  }
  
  public void setOriginalApps(List<TroopAIOAppInfo> paramList)
  {
    // Copies the argument, so later changes to either list don't affect the other.
    this.originalApps = new ArrayList(paramList);
  }
  
  public List<TroopAIOAppInfo> getCurrentApps()
  {
    return this.currentApps;
  }
  
  public void revertToOriginal()
  {
    // A fresh copy, so edits to the working list never touch the baseline.
    this.currentApps = new ArrayList(this.originalApps);
  }
  
  // Compares the edited list with the original one; when reporting, deletions and reorders are logged.
  public boolean isChanged(boolean paramBoolean)
  {
    // Without any recorded move or removal, the lists are treated as equal and no comparison is
    // done.
    if ((!this.modified) || (this.originalApps == null) || (this.currentApps == null)) {
      return false;
    }
    boolean bool = false;
    if (this.originalApps.size() != this.currentApps.size())
    {
      // Without reporting, any size difference counts as a change immediately.
      if (!paramBoolean) {
        return true;
      }
      TroopAppActivity.reportEntry("del_app");
      bool = true;
    }
    int i = 0;
    int j = 0;
    while ((i < this.originalApps.size()) && (j < this.currentApps.size()))
    {
      if (this.originalApps.get(i).appid != this.currentApps.get(j).appid)
      {
        if (!paramBoolean) {
          return true;
        }
        // On a mismatch, the original list is scanned forward for the current app id. Example: for
        // original A,B,C and current A,C, B and C mismatch, C is found at original index 2, and
        // the result is true without a chg_app report.
        while ((i < this.originalApps.size()) && (this.originalApps.get(i).appid != this.currentApps.get(j).appid)) {
          i += 1;
        }
        // Example: for original A,B,C and current B,A,C, B is found at index 1, but A is then not
        // found from index 2 onward, so chg_app is reported.
        if (i >= this.originalApps.size())
        {
          TroopAppActivity.reportEntry("chg_app");
          return true;
        }
        bool = true;
      }
      i += 1;
      j += 1;
    }
    return bool;
  }
  
  @Override
  public void onClick(View paramView)
  {
    Object localObject = paramView.getTag();
    if ((localObject instanceof Point))
    {
      Point localPoint = (Point)localObject;
      // The Point holds (page, slot), flattened here to a working-list index, e.g. (1, 3) gives
      // 11.
      beginDragAt(localPoint.x * 8 + localPoint.y);
    }
  }
  
  public int getPageCount()
  {
    double d1 = this.currentApps.size();
    double d2 = 8.0D;
    // Example: 13 apps give ceil(13 / 8) = 2 pages, and zero apps give 0 pages.
    return (int)Math.ceil(d1 / d2);
  }
  
  public View createPageView(LayoutInflater paramLayoutInflater, int paramInt, ViewGroup paramViewGroup)
  {
    View localView = paramLayoutInflater.inflate(2131428329, paramViewGroup, false);
    PageHolder localPageHolder = new PageHolder();
    localPageHolder.pageTitle = ((TextView)localView.findViewById(2131233025));
    localView.setTag(localPageHolder);
    return localView;
  }
  
  public void bindPageView(View paramView, int paramInt)
  {
    PageHolder localPageHolder = (PageHolder)paramView.getTag();
    localPageHolder.pageTitle.setText("第" + (paramInt + 1) + "屏");
  }
  
  public int getItemCount(int paramInt)
  {
    // Only the last page can be partial: 13 apps leave 5 items on page 1, while 16 apps give a
    // full 8 on both pages.
    if ((getPageCount() - 1 == paramInt) && (this.currentApps.size() % 8 != 0)) {
      return this.currentApps.size() % 8;
    }
    return 8;
  }
  
  public Object getPage(int paramInt)
  {
    return null;
  }
  
  public TroopAIOAppInfo getAppInfo(int paramInt1, int paramInt2)
  {
    return this.currentApps.get(paramInt1 * 8 + paramInt2);
  }
  
  public View createItemView(LayoutInflater paramLayoutInflater, int paramInt1, int paramInt2, ViewGroup paramViewGroup)
  {
    View localView = LayoutInflater.from(this.activity).inflate(2131428330, paramViewGroup, false);
    AppHolder localAppHolder = new AppHolder();
    localAppHolder.iconView = ((ImageView)localView.findViewById(2131231174));
    localAppHolder.nameText = ((TextView)localView.findViewById(2131231179));
    localAppHolder.hintText = ((TextView)localView.findViewById(2131240246));
    localAppHolder.removeButton = ((ImageButton)localView.findViewById(2131232742));
    localAppHolder.removeButton.setOnClickListener(this);
    localView.setOnTouchListener(this);
    localView.setTag(localAppHolder);
    AbsListView.LayoutParams localLayoutParams = (AbsListView.LayoutParams)localView.getLayoutParams();
    localLayoutParams.width = this.columnWidth;
    localView.setLayoutParams(localLayoutParams);
    return localView;
  }
  
  public void bindItemView(View paramView, int paramInt1, int paramInt2)
  {
    AppHolder localAppHolder = (AppHolder)paramView.getTag();
    TroopAIOAppInfo app = getAppInfo(paramInt1, paramInt2);
    localAppHolder.nameText.setText(app.name);
    // The hint appears only when a minimum version is set and the local version compares lower
    // than it.
    if ((!TextUtils.isEmpty(app.minVersion)) && (AppSetting.compareLocalQQVersionTo(app.minVersion) < 0)) {
      localAppHolder.hintText.setVisibility(View.VISIBLE);
    } else {
      localAppHolder.hintText.setVisibility(View.GONE);
    }
    // 4 and 0 are View.INVISIBLE and View.VISIBLE; invisible still keeps the button's space in the
    // layout.
    int i = 4;
    if ((this.editable) && (app.canRemove)) {
      i = 0;
    }
    localAppHolder.removeButton.setVisibility(i);
    // This (page, slot) tag is read by onClick here and by the activity's onItemTouchStart.
    localAppHolder.removeButton.setTag(new Point(paramInt1, paramInt2));
    URLDrawable localURLDrawable = null;
    try
    {
      URLDrawable.URLDrawableOptions localOptions = URLDrawable.URLDrawableOptions.obtain();
      localOptions.drawable = this.activity.getResources().getDrawable(2131168119);
      localOptions.loadingDrawable = this.activity.getResources().getDrawable(2131168119);
      localURLDrawable = URLDrawable.getDrawable(app.iconUrl, localOptions);
    }
    catch (Exception localException)
    {
      // If building the drawable throws, the icon is set to null.
      localException.printStackTrace();
    }
    if ((localURLDrawable != null) && (localURLDrawable.getStatus() == 2)) {
      localURLDrawable.restartDownload();
    }
    localAppHolder.iconView.setImageDrawable(localURLDrawable);
  }
  
  @Override
  public void onItemMoved(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    if ((paramInt1 == paramInt3) && (paramInt2 == paramInt4)) {
      return;
    }
    List localList = this.currentApps;
    // The item is removed and then inserted at the target's flat index, which applies to the
    // shortened list. Example: moving (0, 2) to (1, 0) removes index 2 and inserts at index 8.
    localList.add(paramInt3 * 8 + paramInt4, localList.remove(paramInt1 * 8 + paramInt2));
    markModified();
  }
  
  public void onItemRemoved(int paramInt1, int paramInt2)
  {
    this.currentApps.remove(paramInt1 * 8 + paramInt2);
    markModified();
  }
  
  public Object getItem(int paramInt1, int paramInt2)
  {
    return getAppInfo(paramInt1, paramInt2);
  }
  
  @Override
  public int getCount()
  {
    return this.currentApps.size();
  }
  
  @Override
  public Object getItem(int paramInt)
  {
    return this.currentApps.get(paramInt);
  }
  
  @Override
  public View getPlaceholderView(GridView paramGridView, int paramInt)
  {
    View localView = createPageView(LayoutInflater.from(this.activity), paramInt, paramGridView);
    bindPageView(localView, paramInt);
    return localView;
  }
  
  @Override
  public View getView(int paramInt1, int paramInt2, View paramView, ViewGroup paramViewGroup)
  {
    if (paramView == null) {
      // A recycled view is rebound as is; a new view is inflated only when none is given.
      paramView = createItemView(LayoutInflater.from(this.activity), paramInt1, paramInt2, paramViewGroup);
    }
    bindItemView(paramView, paramInt1, paramInt2);
    return paramView;
  }
  
  @Override
  public void removeItem(int paramInt)
  {
    // Splits a flat index back into page and slot, e.g. 11 becomes page 1, slot 3.
    onItemRemoved(paramInt / 8, paramInt % 8);
  }
  
  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    default: 
      break;
    case MotionEvent.ACTION_CANCEL: 
    case MotionEvent.ACTION_UP: 
      this.activity.onItemTouchEnd(paramView);
      break;
    case MotionEvent.ACTION_DOWN: 
      this.activity.onItemTouchStart(paramView);
    }
    // Returning false leaves the event unconsumed, so the view's other touch and click handling
    // still runs.
    return false;
  }
  
  static class PageHolder
  {
    TextView pageTitle;
    
    private PageHolder() {}
  }
  
  static class AppHolder
  {
    public ImageView iconView;
    public ImageButton removeButton;
    public TextView nameText;
    public TextView hintText;
    
    private AppHolder() {}
  }
}
