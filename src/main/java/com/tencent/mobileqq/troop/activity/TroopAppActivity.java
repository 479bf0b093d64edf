/*
 * Shows the current troop's app list as a paged, draggable grid and lets the user reorder or
 * remove apps in an edit mode. Data flows from the app manager into the adapter through
 * refreshAppList, which stores the list as the original and resets the working list to a copy of
 * it. Edit mode is entered by a long press or by the edit button. setEditMode switches the title
 * views, the right button and gesture interception together. Saving sends the working order to the
 * manager and waits for onSortedTroopAppList, while backing out reverts the adapter to its stored
 * original.
 */
package com.tencent.mobileqq.troop.activity;

import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tencent.mobileqq.activity.fling.TopGestureLayout;
import com.tencent.mobileqq.activity.recent.cur.DragFrameLayout;
import com.tencent.mobileqq.app.ThreadManager;
import com.tencent.mobileqq.app.TroopObserver;
import com.tencent.mobileqq.statistics.ReportController;
import com.tencent.mobileqq.troop.data.DragGridViewAdapter;
import com.tencent.mobileqq.troop.utils.TroopAppMgr;
import com.tencent.mobileqq.troop.widget.draggridviewlayout.DraggableGridView;
import com.tencent.mobileqq.utils.DialogUtil;
import com.tencent.mobileqq.utils.QQCustomDialog;
import com.tencent.mobileqq.widget.GuideViewBuilder;
import com.tencent.mobileqq.widget.QQProgressDialog;
import com.tencent.mobileqq.widget.QQToast;

import java.util.ArrayList;
import java.util.List;

public class TroopAppActivity extends BaseTroopPluginActivity implements DraggableGridView.OnGridItemLongClickListener
{
  static final String TAG = TroopAppActivity.class.getSimpleName();
  public static final String GUIDE_PREF_KEY = "TroopAppActivityGuide";
  public static final int MODE_NORMAL = 0;
  private DragGridViewAdapter gridAdapter;
  private DraggableGridView gridView;
  private TextView normalTitleView;
  private TextView editDoneView;
  private TroopAppMgr appMgr;
  private QQProgressDialog progressDialog;
  /**
   * True until showGuideOnce has found the second grid item; after that, later layout passes skip
   * the guide logic entirely.
   */
  private boolean guidePending = true;
  private TopGestureLayout gestureLayout;
  /**
   * Registered in initData and removed in onDestroyContent; onSortedTroopAppList is the only place
   * a save result is handled.
   */
  TroopObserver troopObserver = new TroopObserver()
  {

    public void onGetTroopAppList(Boolean paramAnonymousBoolean)
    {
      if (paramAnonymousBoolean.booleanValue()) {
        // A fetched list replaces both the adapter's original and working lists, so any unsaved
        // edits are dropped.
        refreshAppList(false);
      }
    }

    public void onSortedTroopAppList(Boolean paramAnonymousBoolean)
    {
      progressDialog.dismiss();
      if (paramAnonymousBoolean.booleanValue())
      {
        // The saved order becomes the new baseline; setOriginalApps copies the list, so later
        // edits to the working list leave it unchanged.
        gridAdapter.setOriginalApps(gridAdapter.getCurrentApps());
        setEditMode(false);
        return;
      }
      // On failure the dialog closes but edit mode stays on, keeping the unsaved order so the user
      // can try again.
      QQToast.makeText(TroopAppActivity.this, 1, "修改失败", 0).show(getTitleBarHeight());
    }
  };

  public static void reportEntry(String paramString)
  {
    // Every statistic on this screen goes through here with only the action string varying, e.g.
    // "exp" on open or "del_app" and "chg_app" from the adapter.
    ReportController.reportClickEvent(null, "P_CliOper", "Grp_open", "", "my_app", paramString, 0, 0, "", "", "", "");
  }

  @Override
  public void onGridItemLongClick(int paramInt1, int paramInt2)
  {
    // A long press both enters edit mode and makes the grid draggable, whereas the edit button
    // only calls setEditMode.
    setEditMode(true);
    this.gridView.setDraggable(true);
  }

  @Override
  protected boolean onCreateContent(Bundle paramBundle)
  {
    super.onCreateContent(paramBundle);
    initViews();
    initData();
    reportEntry("exp");
    return true;
  }

  // Enables or disables the swipe-back gesture layout found under the decor view.
  private void updateTouchIntercept(boolean paramBoolean)
  {
    // The gesture layout is looked up once and cached. It is expected as the first child of the
    // decor view, or of a DragFrameLayout sitting there; if neither holds, no flag is ever set.
    if (this.gestureLayout == null)
    {
      ViewGroup localViewGroup = (ViewGroup)getWindow().getDecorView();
      Object localObject = localViewGroup.getChildAt(0);
      if ((localObject != null) && ((localObject instanceof DragFrameLayout))) {
        localViewGroup = (ViewGroup)localObject;
      }
      localObject = localViewGroup.getChildAt(0);
      if ((localObject instanceof TopGestureLayout)) {
        this.gestureLayout = ((TopGestureLayout)localObject);
      }
    }
    if (this.gestureLayout != null) {
      this.gestureLayout.setInterceptTouchFlag(paramBoolean);
    }
  }

  @Override
  public void onBackPressed()
  {
    // While editing, back never leaves the screen: it either asks before discarding changes or
    // just exits edit mode.
    if (this.gridAdapter.editable)
    {
      // isChanged(false) reports no statistics and returns at the first difference it finds.
      if (this.gridAdapter.isChanged(false))
      {
        QQCustomDialog localQQCustomDialog = DialogUtil.createCustomDialog(this, 230);
        localQQCustomDialog.setTitle(2131696200);
        localQQCustomDialog.setMessage(null);
        localQQCustomDialog.setPositiveButton(getString(2131692853), new DialogInterface.OnClickListener()
        {
          @Override
          public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
          {
            setEditMode(false);
            // Passing true skips the manager fetch and only resets the working list to the stored
            // original.
            refreshAppList(true);
          }
        });
        localQQCustomDialog.setNegativeButton(getString(2131692808), new DialogUtil.DialogOnClickAdapter());
        localQQCustomDialog.show();
        return;
      }
      setEditMode(false);
      return;
    }
    super.onBackPressed();
  }

  private void initViews()
  {
    getOutActivity().setRequestedOrientation(1);
    super.setContentView(2131428328);
    if (Build.VERSION.SDK_INT >= 11)
    {
      Window localWindow = getWindow();
      localWindow.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }
    this.gridAdapter = new DragGridViewAdapter(this);
    this.gridAdapter.editable = false;
    this.gridView = ((DraggableGridView)findViewById(2131233058));
    this.gridView.setOnGridItemLongClickListener(this);
    this.gridView.setAdapter(this.gridAdapter);
    // This listener runs on every layout pass; showGuideOnce guards itself so the guide is built
    // at most once.
    this.gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
    {
      @Override
      public void onGlobalLayout()
      {
        showGuideOnce();
      }
    });
    this.centerView.setText(2131696197);
    super.setRightButton(2131691692, this.editClickListener);
    this.normalTitleView = ((TextView)findViewById(2131234872));
    this.normalTitleView.setVisibility(View.VISIBLE);
    this.editDoneView = ((TextView)findViewById(2131234873));
    this.editDoneView.setText(2131690373);
    this.editDoneView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
      {
        // The done label behaves exactly like back, so unsaved changes still prompt before edit
        // mode ends.
        onBackPressed();
      }
    });
    this.editDoneView.setVisibility(View.GONE);
    this.progressDialog = new QQProgressDialog(this, getTitleBarHeight());
  }

  private void initData()
  {
    // The manager may be null; refreshAppList and the save listener both check for that before
    // using it.
    this.appMgr = ((TroopAppMgr)this.app.getManager(108));
    this.app.addObserver(this.troopObserver);
    refreshAppList(false);
  }

  /**
   * With false, the list is reloaded from the manager for the current troop before the reset; with
   * true, only the reset happens. Either way the working list becomes a fresh copy of the original
   * and the grid is redrawn.
   */
  private void refreshAppList(boolean paramBoolean)
  {
    if (!paramBoolean)
    {
      if (this.appMgr == null) {
        return;
      }
      List localList = this.appMgr.getTroopAppList(this.appMgr.getCurrentTroopUin());
      this.gridAdapter.setOriginalApps(localList);
    }
    this.gridAdapter.revertToOriginal();
    this.gridAdapter.notifyDataChanged();
  }

  public void setEditMode(boolean paramBoolean)
  {
    // Repeated calls with the same mode do nothing, so the long-press and button paths can both
    // call this without redoing the view changes.
    if (this.gridAdapter.editable == paramBoolean) {
      return;
    }
    this.gridAdapter.editable = paramBoolean;
    // Gesture interception is turned off while editing and turned back on when editing ends.
    updateTouchIntercept(paramBoolean ^ true);
    if (paramBoolean)
    {
      super.setRightButton(2131692163, this.saveClickListener);
      this.normalTitleView.setVisibility(View.GONE);
      this.editDoneView.setVisibility(View.VISIBLE);
    }
    else
    {
      super.setRightButton(2131691692, this.editClickListener);
      this.editDoneView.setVisibility(View.GONE);
      this.normalTitleView.setVisibility(View.VISIBLE);
    }
    // A redraw is needed because bindItemView shows remove buttons only while the adapter is
    // editable.
    this.gridAdapter.notifyDataChanged();
  }

  // Shows the drag-to-sort guide the first time the second grid item is laid out.
  private void showGuideOnce()
  {
    if (!this.guidePending) {
      return;
    }
    // Item index 1 is the anchor, so the guide waits until at least two items are laid out.
    View localView = this.gridView.getItemView(1);
    if (localView == null) {
      return;
    }
    this.guidePending = false;
    // A default of true means the guide has not been shown yet. The flag is cleared on the file
    // thread before the guide is displayed, so it appears once per preference store.
    if (this.app.getPreferences().getBoolean("TroopAppActivityGuide", true)) {
      ThreadManager.getFileThreadHandler().post(new Runnable()
      {
        @Override
        public void run()
        {
          app.getPreferences().edit().putBoolean("TroopAppActivityGuide", false).commit();
        }
      });
    } else {
      return;
    }
    GuideViewBuilder localGuideViewBuilder = new GuideViewBuilder(this);
    localGuideViewBuilder.setAnchorView(localView, 0);
    float f = getResources().getDisplayMetrics().density;
    View localView1 = new View(this);
    localView1.setBackgroundResource(2131169240);
    // The arrow is 17 by 31 dp; at density 2.0 that is 34 by 62 pixels.
    GuideViewBuilder.GuideLayoutParams localGuideLayoutParams1 = new GuideViewBuilder.GuideLayoutParams((int)(17.0F * f), (int)(31.0F * f), 48);
    localGuideLayoutParams1.offsetX = 100;
    localGuideLayoutParams1.offsetY = (localView.getMeasuredHeight() + 18);
    TextView localTextView = new TextView(this);
    GuideViewBuilder.GuideLayoutParams localGuideLayoutParams2 = new GuideViewBuilder.GuideLayoutParams(-2, -2, 48);
    localTextView.setText("长按可以拖动排序");
    localTextView.setTextColor(-1);
    localTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
    localTextView.setGravity(Gravity.CENTER);
    localTextView.setMaxWidth((int)(240.0F * f));
    localTextView.setCompoundDrawablesWithIntrinsicBounds(2131169231, 0, 0, 0);
    localGuideLayoutParams2.offsetX = 50;
    // The text sits 18 pixels below the arrow. With a 200-pixel item at density 2.0, the arrow
    // offsetY is 218 and the text offsetY is 218 + 62 + 18 = 298.
    localGuideLayoutParams2.offsetY = (localGuideLayoutParams1.offsetY + localGuideLayoutParams1.height + 18);
    localGuideViewBuilder.addGuideView(0, localView1, localGuideLayoutParams1);
    localGuideViewBuilder.addGuideView(0, localTextView, localGuideLayoutParams2);
    localGuideViewBuilder.show(null);
  }

  View.OnClickListener saveClickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View paramAnonymousView)
    {
      // isChanged(true) also reports deletion or reorder statistics as a side effect.
      if (TroopAppActivity.this.gridAdapter.isChanged(true))
      {
        ArrayList localArrayList = new ArrayList();
        int i = 0;
        // Walking pages and then slots yields app ids in the same order as the working list, e.g.
        // 13 apps give 8 ids from page 0 and 5 from page 1.
        while (i < TroopAppActivity.this.gridAdapter.getPageCount())
        {
          int j = 0;
          while (j < TroopAppActivity.this.gridAdapter.getItemCount(i))
          {
            localArrayList.add(Integer.valueOf(TroopAppActivity.this.gridAdapter.getAppInfo(i, j).appid));
            j += 1;
          }
          i += 1;
        }
        if (appMgr != null) {
          appMgr.sortTroopAppList(localArrayList);
        }
        progressDialog.setMessage("正在提交");
        // The dialog stays up until onSortedTroopAppList dismisses it.
        progressDialog.show();
        return;
      }
      // Nothing changed, so edit mode ends without contacting the manager.
      setEditMode(false);
    }
  };
  View.OnClickListener editClickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View paramAnonymousView)
    {
      setEditMode(true);
    }
  };

  @Override
  protected void onDestroyContent()
  {
    // Removing the observer stops manager callbacks from reaching this screen once its content is
    // destroyed.
    this.app.removeObserver(this.troopObserver);
    super.onDestroyContent();
  }

  public void onItemTouchStart(View paramView)
  {
    if (this.gridAdapter.editable)
    {
      paramView.setPressed(true);
      // The remove button's tag holds the item's page and slot, set by the adapter's bindItemView.
      Point localPoint = (Point)paramView.findViewById(2131232742).getTag();
      // A drag starts on touch down, only in edit mode, and is passed the item's parent view
      // together with its page and slot.
      this.gridView.startDrag((View)paramView.getParent(), paramView, localPoint.x, localPoint.y);
      paramView.setPressed(false);
    }
  }

  public void onItemTouchEnd(View paramView)
  {
    // A touch that ends without the drag having moved releases the drag and restores the item's
    // visibility.
    if ((this.gridAdapter.editable) && (!this.gridView.isDragMoved()))
    {
      this.gridView.releaseDrag();
      paramView.setVisibility(View.VISIBLE);
    }
  }
}
