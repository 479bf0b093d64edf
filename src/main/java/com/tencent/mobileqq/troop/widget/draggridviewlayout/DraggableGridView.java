/*
 * Lays out adapter items as a vertical scroll of pages and lets the user drag an item to a new
 * slot. Each page is a placeholder view followed by a grid of groupRows by groupColumns slots.
 * startDrag, or an adapter's beginDragAt, records the item's page and slot in currentPosition and
 * measures cell sizes from the first page; startDrag also floats a bitmap copy of the item above
 * the content. dispatchTouchEvent then moves that copy, maps the finger to a slot in onDragMoved
 * and calls moveItemsTo, which starts slide animations sharing one DragEndAnimationListener that
 * holds the old and new flat indices. releaseDrag animates the copy back onto the current slot and
 * clears the drag flags, while syncGroups and trimGroups keep the page list in step with the
 * adapter's count.
 */
package com.tencent.mobileqq.troop.widget.draggridviewlayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.tencent.mobileqq.troop.widget.draggridviewlayout.util.BitmapUtil;
import com.tencent.mobileqq.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.AutoScroller;
import unnamed.DragEndAnimationListener;
import unnamed.DragGridAdapter;
import unnamed.GridAnimationEndListener;
import unnamed.GridPage;
import unnamed.ScrollHandler;

/**
 * A Point here holds the slot within a page in x and the page index in y; the flat adapter index
 * is page * groupRows * groupColumns + slot, so with 2 rows and 4 columns the point (3, 1) is
 * index 11.
 */
public class DraggableGridView
  extends FrameLayout
{
  public static final int DEFAULT_GROUP_COLUMNS = 4;
  public static final int DEFAULT_GROUP_ROWS = 2;
  private DraggableGridView.BaseDragGridViewAdapter adapter;
  private AutoScroller autoScroller;
  private boolean dragViewHidden = false;
  /**
   * Slot (x) and page (y) the dragged item occupies now; moveItemsTo stores the caller's Point
   * object itself here rather than a copy.
   */
  Point currentPosition = new Point();
  /**
   * Raw finger coordinates at ACTION_DOWN, without the scroll offset; they are the origin for
   * moving the floating image.
   */
  private float downX = 0.0F;
  private float downY = 0.0F;
  private boolean dragging = false;
  private ImageView dragImage;
  private Point pressedPosition = new Point();
  private LinearLayout contentLayout;
  /**
   * Despite the name, this holds the width of the first page's whole GridView; it, itemHeight and
   * groupHeight are zero until startDrag or beginDragAt measure them.
   */
  int itemWidth;
  /**
   * Height of one full page: placeholder plus grid, used to turn a content y into a page index.
   */
  int groupHeight;
  public int groupColumns = 4;
  public int groupRows = 2;
  private List groups = new ArrayList();
  private ScrollView scrollView;
  private int pageCount;
  public View dragView = null;
  private float moveY = 0.0F;
  private Handler handler = new ScrollHandler(this);
  /**
   * Height of the first page's whole GridView, not of a single cell.
   */
  int itemHeight;
  /**
   * Top-left of the floating image in this view's coordinates when it was created; finger deltas
   * are added to it.
   */
  private Point dragOffset = new Point();
  /**
   * While true, moveItemsTo returns without starting any slide.
   */
  private boolean animationLocked = false;
  private OnGridItemLongClickListener longClickListener;
  private boolean draggable = false;
  
  /**
   * Hears a long press on an item: paramInt1 is the page and paramInt2 the slot.
   */
  public static abstract interface OnGridItemLongClickListener
  {
    public abstract void onGridItemLongClick(int paramInt1, int paramInt2);
  }
  
  public DraggableGridView(Context paramContext)
  {
    super(paramContext);
    initViews();
  }
  
  public DraggableGridView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    initViews();
  }
  
  /**
   * These static accessors give code outside the class read or write access to private state and
   * methods.
   */
  public static Handler getHandler(DraggableGridView paramDraggableGridView)
  {
    return paramDraggableGridView.handler;
  }
  
  public static LinearLayout getContentLayout(DraggableGridView paramDraggableGridView)
  {
    return paramDraggableGridView.contentLayout;
  }
  
  public static ScrollView getScrollView(DraggableGridView paramDraggableGridView)
  {
    return paramDraggableGridView.scrollView;
  }
  
  public static DraggableGridView.BaseDragGridViewAdapter getAdapter(DraggableGridView paramDraggableGridView)
  {
    return paramDraggableGridView.adapter;
  }
  
  public static List getGroups(DraggableGridView paramDraggableGridView)
  {
    return paramDraggableGridView.groups;
  }
  
  public static void refreshGroups(DraggableGridView paramDraggableGridView)
  {
    paramDraggableGridView.syncGroups();
  }
  
  public static OnGridItemLongClickListener getOnGridItemLongClickListener(DraggableGridView paramDraggableGridView)
  {
    return paramDraggableGridView.longClickListener;
  }
  
  public static boolean isDraggable(DraggableGridView paramDraggableGridView)
  {
    return paramDraggableGridView.draggable;
  }
  
  public static boolean isDragging(DraggableGridView paramDraggableGridView)
  {
    return paramDraggableGridView.dragging;
  }
  
  public static boolean isAnimationLocked(DraggableGridView paramDraggableGridView)
  {
    return paramDraggableGridView.animationLocked;
  }
  
  public static Point getCurrentPosition(DraggableGridView paramDraggableGridView)
  {
    return paramDraggableGridView.currentPosition;
  }
  
  static void moveItems(DraggableGridView paramDraggableGridView, Point paramPoint, boolean paramBoolean)
  {
    paramDraggableGridView.moveItemsTo(paramPoint, paramBoolean);
  }
  
  /**
   * Returns the value it stored, not the previous one.
   */
  public static boolean setAnimationLocked(DraggableGridView paramDraggableGridView, boolean paramBoolean)
  {
    paramDraggableGridView.animationLocked = paramBoolean;
    return paramBoolean;
  }
  
  void createDragImage(View paramView1, View paramView2)
  {
    // paramView1 is the item's grid and paramView2 the item, so adding the two left offsets gives
    // the item's x in the content.
    int i = paramView2.getLeft() + paramView1.getLeft();
    // Assumes the grid sits in contentLayout inside the ScrollView; subtracting its scrollY turns
    // the content y into this view's y, since the ScrollView fills this frame.
    ScrollView localScrollView = (ScrollView)paramView1.getParent().getParent();
    int j = paramView1.getTop() + paramView2.getTop() - localScrollView.getScrollY();
    // The image is k pixels larger than the bitmap in each dimension and shifted up and left by
    // k/2, so it stays centred on the item; at k = 30 px both margins move back 15 px.
    int k = DisplayUtil.dip2px(getContext(), 15.0F);
    // Only one floating image exists at a time; any earlier one is removed first.
    removeDragImage();
    this.dragImage = new ImageView(paramView2.getContext());
    addView(this.dragImage);
    Bitmap localBitmap = BitmapUtil.createBitmapFromView(paramView2);
    // If no bitmap can be made, the empty ImageView stays added with default layout and dragOffset
    // keeps its previous value.
    if (localBitmap != null)
    {
      FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(localBitmap.getWidth() + k, localBitmap.getHeight() + k);
      localLayoutParams.topMargin = (j - k / 2);
      localLayoutParams.leftMargin = (i - k / 2);
      // The margins position the image from the top-left corner.
      localLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
      this.dragOffset.set(i - k / 2, j - k / 2);
      this.dragImage.setLayoutParams(localLayoutParams);
      this.dragImage.setImageBitmap(localBitmap);
    }
  }
  
  private void initViews()
  {
    setGroupMaxCount(2, 4);
    this.contentLayout = new LinearLayout(getContext());
    this.contentLayout.setOrientation(LinearLayout.VERTICAL);
    this.scrollView = new ScrollView(getContext());
    this.scrollView.addView(this.contentLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    addView(this.scrollView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    this.autoScroller = new AutoScroller(this);
  }
  
  @Override
  public boolean dispatchTouchEvent(MotionEvent paramMotionEvent)
  {
    int i = paramMotionEvent.getAction();
    float f1 = paramMotionEvent.getX();
    // y is shifted by the scroll offset so slot mapping works in content coordinates; x needs no
    // shift because only vertical scrolling happens.
    float f2 = paramMotionEvent.getY() + this.scrollView.getScrollY();
    if (i == MotionEvent.ACTION_DOWN)
    {
      this.downX = f1;
      this.downY = paramMotionEvent.getY();
    }
    // A second finger ends any drag and the event is not handed on.
    if (paramMotionEvent.getPointerCount() > 1)
    {
      releaseDrag();
      return false;
    }
    // Outside a drag, touches go to the ScrollView and grids as usual.
    if (!this.dragging) {
      return super.dispatchTouchEvent(paramMotionEvent);
    }
    if (this.dragImage == null) {
      return super.dispatchTouchEvent(paramMotionEvent);
    }
    // The item at the current slot is hidden once per drag; releaseDrag clears the flag.
    if (i == MotionEvent.ACTION_MOVE)
    {
      if (!this.dragViewHidden)
      {
        this.dragViewHidden = true;
        ((GridPage)this.groups.get(this.currentPosition.y)).gridView.getChildAt(this.currentPosition.x).setVisibility(View.INVISIBLE);
      }
      this.moveY = paramMotionEvent.getY();
      // The image follows the finger by its offset from the down point: downX 100, current x 140
      // and dragOffset.x 50 give a left margin of 90 before clamping.
      moveDragView((int)(f1 - this.downX + this.dragOffset.x), (int)(this.moveY - this.downY + this.dragOffset.y));
      onDragMoved((int)f1, (int)f2);
      // Scrolling starts only when the content is taller than the viewport and the finger is
      // within 30 dp of the bottom (direction 1) or top (direction 2); elsewhere the scroller is
      // marked idle.
      int j = this.scrollView.getHeight();
      int k = this.contentLayout.getHeight();
      // scroll the content while the finger is near the bottom or top edge
      if ((this.moveY > j - DisplayUtil.dip2px(getContext(), 30.0F)) && (k > j)) {
        this.autoScroller.startScroll(1);
      } else if ((this.moveY < DisplayUtil.dip2px(getContext(), 30.0F)) && (k > j)) {
        this.autoScroller.startScroll(2);
      } else if (this.autoScroller != null) {
        this.autoScroller.idle = true;
      }
      // During a drag, moves are never passed to super, so the ScrollView and grids do not scroll
      // or click while an item is held.
      return false;
    }
    // Up, cancel, or a secondary pointer going up ends the drag.
    if ((i == MotionEvent.ACTION_UP) || (i == MotionEvent.ACTION_CANCEL) || ((i & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP)) {
      releaseDrag();
    }
    return false;
  }
  
  private boolean onDragMoved(int paramInt1, int paramInt2)
  {
    // Page index comes from the content y; column comes from x divided by one column's width (grid
    // width / columns).
    int i = paramInt2 / this.groupHeight;
    int j = paramInt1 / (this.itemWidth / this.groupColumns);
    // Content y where page i's grid starts: the page bottom minus the grid height, which skips the
    // placeholder above it.
    int k = (i + 1) * this.groupHeight - this.itemHeight;
    int m = this.groupRows;
    // On the last page only the filled rows share the grid height: 5 items with 4 columns give 2
    // rows, 3 items give 1, and a full page keeps groupRows.
    if (i == this.groups.size() - 1)
    {
      int n = this.adapter.getCount() % (this.groupRows * this.groupColumns);
      if (n > 0) {
        m = (int)Math.ceil((double)n / this.groupColumns);
      }
    }
    // Row from the offset into the grid; with groupHeight 500, grid height 400, grid width 800, 4
    // columns, 2 rows and a finger at (450, 820): page 1, column 2, top 600, row 1, target slot 6
    // on page 1.
    int row = (paramInt2 - k) / (this.itemHeight / m);
    Point localPoint = new Point(row * this.groupColumns + j, i);
    // Staying over the same slot starts nothing; the return value tells whether a move step was
    // started.
    if (localPoint.equals(this.currentPosition)) {
      return false;
    }
    moveItemsTo(localPoint, false);
    return true;
  }
  
  private void syncGroups()
  {
    // Page count is the ceiling of count / page size: 10 items at 8 per page give 2 pages, and 0
    // items give none.
    this.pageCount = (this.adapter.getCount() / (this.groupRows * this.groupColumns));
    if (this.adapter.getCount() % (this.groupRows * this.groupColumns) > 0) {
      this.pageCount += 1;
    }
    if (this.groups.size() > this.pageCount)
    {
      // Surplus pages are dropped from the end, removing both the placeholder and the grid from
      // the content.
      while (this.groups.size() > this.pageCount)
      {
        GridPage localGridPage = (GridPage)this.groups.remove(this.groups.size() - 1);
        View localView = localGridPage.view;
        GridView localGridView = localGridPage.gridView;
        this.contentLayout.removeView(localView);
        this.contentLayout.removeView(localGridView);
      }
    }
    else if (this.groups.size() < this.pageCount)
    {
      while (this.groups.size() < this.pageCount)
      {
        GridView localGridView = (MeasureGridView)LayoutInflater.from(getContext()).inflate(2130903756, null);
        localGridView.setClickable(false);
        localGridView.setNumColumns(this.groupColumns);
        // Each new page gets the adapter's placeholder for its page index, or an empty View when
        // none is given, so every page has two children in the content.
        View localView = this.adapter.getPlaceholderView(localGridView, this.groups.size());
        if (localView == null) {
          localView = new View(getContext());
        }
        this.contentLayout.addView(localView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        this.contentLayout.addView(localGridView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        localGridView.setAdapter(new DragGridAdapter(this.adapter, this));
        GridPage localGridPage = new GridPage(this, null);
        localGridPage.gridView = localGridView;
        localGridPage.view = localView;
        this.groups.add(localGridPage);
      }
    }
    // Every page gets its index and item count: full pages get the page size and the last gets the
    // remainder, e.g. 10 items give 8 and 2.
    for (int i = 0; i < this.pageCount; i++)
    {
      DragGridAdapter localDragGridAdapter = (DragGridAdapter)((GridPage)this.groups.get(i)).gridView.getAdapter();
      localDragGridAdapter.setPageAndCount(i, i == this.pageCount - 1 ? this.adapter.getCount() - (this.pageCount - 1) * (this.groupRows * this.groupColumns) : this.groupRows * this.groupColumns);
    }
  }
  
  private TranslateAnimation createTranslateAnimation(int paramInt1, int paramInt2, DragEndAnimationListener paramDragEndAnimationListener)
  {
    // Type 0 is absolute pixels, so the view slides from its place by (paramInt1, paramInt2) over
    // 300 ms.
    TranslateAnimation localTranslateAnimation = new TranslateAnimation(0, 0.0F, 0, paramInt1, 0, 0.0F, 0, paramInt2);
    localTranslateAnimation.setDuration(300L);
    localTranslateAnimation.setAnimationListener(paramDragEndAnimationListener);
    // Each slide in one move step is announced to the shared listener through incrementPending.
    DragEndAnimationListener.incrementPending(paramDragEndAnimationListener);
    return localTranslateAnimation;
  }
  
  private void moveDragView(int paramInt1, int paramInt2)
  {
    FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams)this.dragImage.getLayoutParams();
    localLayoutParams.leftMargin = paramInt1;
    localLayoutParams.topMargin = paramInt2;
    // Margins are clamped so the image stays inside this view: with a height of 1000 and an image
    // of 130, a top of 950 becomes 870.
    if (localLayoutParams.topMargin < 0) {
      localLayoutParams.topMargin = 0;
    } else if (localLayoutParams.topMargin > getHeight() - this.dragImage.getHeight()) {
      localLayoutParams.topMargin = (getHeight() - this.dragImage.getHeight());
    }
    if (localLayoutParams.leftMargin < 0) {
      localLayoutParams.leftMargin = 0;
    } else if (localLayoutParams.leftMargin > getWidth() - this.dragImage.getWidth()) {
      localLayoutParams.leftMargin = (getWidth() - this.dragImage.getWidth());
    }
    this.dragImage.setLayoutParams(localLayoutParams);
  }
  
  // Slides every item between the current slot and the target slot by one cell.
  private void moveItemsTo(Point paramPoint, boolean paramBoolean)
  {
    // Targets past the last page, empty slots on a partly filled page, and moves while animations
    // are locked are ignored.
    if (paramPoint.y >= this.groups.size()) {
      return;
    }
    GridView localGridView = ((GridPage)this.groups.get(paramPoint.y)).gridView;
    if ((localGridView.getChildAt(paramPoint.x) == null) || (this.animationLocked)) {
      return;
    }
    // The listener gets the flat old and new indices, e.g. from (2, 0) to (5, 0) gives 2 and 5,
    // plus the passed flag.
    DragEndAnimationListener localDragEndAnimationListener = new DragEndAnimationListener(this, this.currentPosition.y * this.groupRows * this.groupColumns + this.currentPosition.x, paramPoint.y * this.groupRows * this.groupColumns + paramPoint.x, paramBoolean);
    if (paramPoint.y == this.currentPosition.y)
    {
      ((GridPage)this.groups.get(paramPoint.y)).enabled = true;
      // On the same page, items after the old slot up to the target move back one cell; slot 4,
      // the start of the second row with 4 columns, instead moves 3 cells right and one row height
      // up.
      if (paramPoint.x > this.currentPosition.x)
      {
        for (int i = this.currentPosition.x + 1; i <= paramPoint.x; i++) {
          localGridView.getChildAt(i).startAnimation(createTranslateAnimation(i == 4 ? this.itemWidth * 3 / this.groupColumns : -this.itemWidth / this.groupColumns, i == 4 ? -this.itemHeight / this.groupRows : 0, localDragEndAnimationListener));
        }
      }
      else
      {
        // Moving backward, items from the target up to the old slot move forward one cell; slot 3,
        // the end of the first row, goes 3 cells left and one row down.
        for (int i = this.currentPosition.x - 1; i >= paramPoint.x; i--) {
          localGridView.getChildAt(i).startAnimation(createTranslateAnimation(i == 3 ? this.itemWidth * -3 / this.groupColumns : this.itemWidth / this.groupColumns, i == 3 ? this.itemHeight / this.groupRows : 0, localDragEndAnimationListener));
        }
      }
    }
    else if (paramPoint.y > this.currentPosition.y)
    {
      GridView localCurrentGridView = ((GridPage)this.groups.get(this.currentPosition.y)).gridView;
      ((GridPage)this.groups.get(this.currentPosition.y)).enabled = true;
      // Going to a later page, every item after the old slot on its page shifts back one cell.
      for (int i = this.currentPosition.x + 1; i < this.groupColumns * this.groupRows; i++) {
        localCurrentGridView.getChildAt(i).startAnimation(createTranslateAnimation(i == 4 ? this.itemWidth * 3 / this.groupColumns : -this.itemWidth / this.groupColumns, i == 4 ? -this.itemHeight / this.groupRows : 0, localDragEndAnimationListener));
      }
      for (int i = this.currentPosition.y + 1; i <= paramPoint.y; i++)
      {
        GridView localPageGridView = ((GridPage)this.groups.get(i)).gridView;
        ((GridPage)this.groups.get(i)).enabled = true;
        // Pages between are moved in full; on the target page only slots up to the target are
        // moved.
        int j = i == paramPoint.y ? paramPoint.x + 1 : localPageGridView.getAdapter().getCount();
        for (int k = 0; k < j; k++)
        {
          View localView = localPageGridView.getChildAt(k);
          int m = -this.itemWidth / this.groupColumns;
          int n;
          // Slot 0 of a later page moves to the last cell of the page before: 3 cells right and up
          // by a row plus the placeholder height (groupHeight - itemHeight).
          if (k == 0)
          {
            m = this.itemWidth * 3 / this.groupColumns;
            n = -this.itemHeight / this.groupRows - this.groupHeight + this.itemHeight;
          }
          else if (k == 4)
          {
            m = this.itemWidth * 3 / this.groupColumns;
            n = -this.itemHeight / this.groupRows;
          }
          else
          {
            n = 0;
          }
          localView.startAnimation(createTranslateAnimation(m, n, localDragEndAnimationListener));
        }
      }
    }
    else
    {
      // Going to an earlier page, each page from the old one down to just after the target shifts
      // its items forward; on the old page only the slots before the dragged one move.
      for (int n = this.currentPosition.y; n > paramPoint.y; n--)
      {
        GridView localPageGridView = ((GridPage)this.groups.get(n)).gridView;
        ((GridPage)this.groups.get(n)).enabled = true;
        int k;
        if (n == this.currentPosition.y) {
          k = this.currentPosition.x;
        } else {
          k = localPageGridView.getAdapter().getCount();
        }
        k--;
        for (; k >= 0; k--)
        {
          int m = this.itemWidth / this.groupColumns;
          int j;
          // Slot 7, the last cell of a 2 by 4 page, moves to slot 0 of the next page: 3 cells left
          // and down by a row plus the placeholder height.
          if (k == 7)
          {
            m = this.itemWidth * -3 / this.groupColumns;
            j = this.itemHeight / this.groupRows + this.groupHeight - this.itemHeight;
          }
          else if (k == 3)
          {
            m = this.itemWidth * -3 / this.groupColumns;
            j = this.itemHeight / this.groupRows;
          }
          else
          {
            j = 0;
          }
          localPageGridView.getChildAt(k).startAnimation(createTranslateAnimation(m, j, localDragEndAnimationListener));
        }
      }
      ((GridPage)this.groups.get(paramPoint.y)).enabled = true;
      // On the target page, slots from 7 down to the target shift forward, slot 7 passing to the
      // next page.
      for (int i = 7; i >= paramPoint.x; i--) {
        localGridView.getChildAt(i).startAnimation(createTranslateAnimation(i == 7 ? this.itemWidth * -3 / this.groupColumns : this.itemWidth / this.groupColumns, i == 7 ? this.itemHeight / this.groupRows + this.groupHeight - this.itemHeight : 0, localDragEndAnimationListener));
      }
    }
    // The animations only move pixels; the new slot is recorded at once so the next finger move is
    // measured from it.
    this.currentPosition = paramPoint;
  }
  
  public void releaseDrag()
  {
    if (this.dragging)
    {
      // The image flies back to the view now in the current slot, found the same way as in
      // createDragImage, from its present margins.
      View localView2 = ((GridPage)this.groups.get(this.currentPosition.y)).gridView.getChildAt(this.currentPosition.x);
      View localView1 = (View)localView2.getParent();
      int i = localView1.getLeft() + localView2.getLeft();
      int j = localView1.getTop() + localView2.getTop() - this.scrollView.getScrollY();
      FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams)this.dragImage.getLayoutParams();
      TranslateAnimation localTranslateAnimation = new TranslateAnimation(0, 0.0F, 0, i - localLayoutParams.leftMargin, 0, 0.0F, 0, j - localLayoutParams.topMargin);
      localTranslateAnimation.setDuration(300L);
      localTranslateAnimation.setAnimationListener(new GridAnimationEndListener(this, null));
      this.dragImage.setVisibility(View.VISIBLE);
      this.dragImage.startAnimation(localTranslateAnimation);
    }
    // Flags are cleared even when no drag was active, so the first move of the next drag hides its
    // item again.
    this.dragging = false;
    this.dragViewHidden = false;
    if (this.autoScroller != null) {
      this.autoScroller.idle = true;
    }
  }
  
  final void trimGroups()
  {
    // When the whole-page count drops below pageCount, it becomes count / page size: going from 9
    // to 8 items at 8 per page gives 1 page and drops the second.
    if (Math.ceil((double)this.adapter.getCount() / (this.groupRows * this.groupColumns)) < this.pageCount) {
      this.pageCount = (this.adapter.getCount() / (this.groupRows * this.groupColumns));
    }
    if (this.groups.size() > this.pageCount)
    {
      while (this.groups.size() > this.pageCount)
      {
        GridPage localGridPage = (GridPage)this.groups.remove(this.groups.size() - 1);
        View localView = localGridPage.view;
        GridView localGridView = localGridPage.gridView;
        this.contentLayout.removeView(localView);
        this.contentLayout.removeView(localGridView);
      }
    }
    else
    {
      // Otherwise the last page keeps existing and its adapter count drops by one, e.g. 8 to 7.
      DragGridAdapter localDragGridAdapter = (DragGridAdapter)((GridPage)this.groups.get(this.pageCount - 1)).gridView.getAdapter();
      localDragGridAdapter.setPageAndCount(this.pageCount - 1, localDragGridAdapter.getCount() - 1);
    }
  }
  
  public View getItemView(int paramInt)
  {
    if (paramInt >= this.adapter.getCount()) {
      return null;
    }
    // A flat index splits into page and slot: index 11 with 8 per page is slot 3 of page 1.
    int i = paramInt / (this.groupRows * this.groupColumns);
    paramInt %= this.groupRows * this.groupColumns;
    return ((GridPage)this.groups.get(i)).gridView.getChildAt(paramInt);
  }
  
  public void removeDragImage()
  {
    if (this.dragImage != null)
    {
      removeView(this.dragImage);
      this.dragImage = null;
    }
  }
  
  /**
   * Setting the host lets notifyDataChanged rebuild the pages; a null adapter leaves the existing
   * pages in place.
   */
  public void setAdapter(DraggableGridView.BaseDragGridViewAdapter paramBaseDragGridViewAdapter)
  {
    this.adapter = paramBaseDragGridViewAdapter;
    if (this.adapter != null)
    {
      this.adapter.host = this;
      syncGroups();
    }
  }
  
  public void setOnGridItemLongClickListener(OnGridItemLongClickListener paramOnGridItemLongClickListener)
  {
    this.longClickListener = paramOnGridItemLongClickListener;
  }
  
  /**
   * While true, a long press on an item also starts dragging it.
   */
  public void setDraggable(boolean paramBoolean)
  {
    this.draggable = paramBoolean;
  }
  
  /**
   * True once the finger has moved during the current drag.
   */
  public boolean isDragMoved()
  {
    return this.dragViewHidden;
  }
  
  /**
   * paramInt1 is rows and paramInt2 columns; only new pages built by syncGroups pick up a new
   * column count.
   */
  public void setGroupMaxCount(int paramInt1, int paramInt2)
  {
    this.groupRows = paramInt1;
    this.groupColumns = paramInt2;
  }
  
  /**
   * paramInt1 is the page and paramInt2 the slot; cell sizes come from page 0, so every page is
   * measured as the same size as the first.
   */
  public void startDrag(View paramView1, View paramView2, int paramInt1, int paramInt2)
  {
    createDragImage(paramView1, paramView2);
    ((Vibrator)getContext().getSystemService("vibrator")).vibrate(100L);
    this.dragging = true;
    this.pressedPosition.set(paramInt2, paramInt1);
    this.currentPosition.set(paramInt2, paramInt1);
    GridView localGridView = ((GridPage)this.groups.get(0)).gridView;
    View localView = ((GridPage)this.groups.get(0)).view;
    this.itemWidth = localGridView.getWidth();
    this.itemHeight = localGridView.getHeight();
    int i = localGridView.getHeight();
    this.groupHeight = (localView.getHeight() + i);
    paramView2.setVisibility(View.INVISIBLE);
  }

  public static abstract class BaseDragGridViewAdapter
  {
    /**
     * Set only by setAdapter, so the methods below that use it need the adapter to be attached
     * first.
     */
    DraggableGridView host;
    
    public abstract int getCount();
    
    public abstract Object getItem(int paramInt);
    
    public abstract View getPlaceholderView(GridView paramGridView, int paramInt);
    
    public abstract View getView(int paramInt1, int paramInt2, View paramView, ViewGroup paramViewGroup);
    
    public void notifyDataChanged()
    {
      DraggableGridView.refreshGroups(this.host);
    }
    
    /**
     * Moves the item at (page, slot) paramInt1, paramInt2 to (page, slot) paramInt3, paramInt4 in the
     * data; the grid calls it when a drag step's slide has ended.
     */
    public abstract void onItemMoved(int paramInt1, int paramInt2, int paramInt3, int paramInt4);
    
    public void onItemClick(View paramView, int paramInt) {}
    
    /**
     * paramView is an item and its parent the grid; this shows the floating copy without starting
     * a drag.
     */
    public void onItemLongPress(View paramView, int paramInt)
    {
      View localView = (View)paramView.getParent();
      paramView.setPressed(true);
      this.host.createDragImage(localView, paramView);
    }
    
    public void onItemRelease(View paramView, int paramInt)
    {
      paramView.setPressed(false);
      this.host.removeDragImage();
    }
    
    public abstract void removeItem(int paramInt);
    
    // The last item is removed directly; any other item is hidden and the following items slide into its place.
    public void beginDragAt(int paramInt)
    {
      // Flat index to slot and page, then the same size measuring as startDrag, since moveItemsTo
      // needs them.
      int j = paramInt % (this.host.groupColumns * this.host.groupRows);
      int i = paramInt / (this.host.groupColumns * this.host.groupRows);
      GridView localGridView = ((GridPage)DraggableGridView.getGroups(this.host).get(0)).gridView;
      View localView = ((GridPage)DraggableGridView.getGroups(this.host).get(0)).view;
      this.host.itemWidth = localGridView.getWidth();
      this.host.itemHeight = localGridView.getHeight();
      DraggableGridView localDraggableGridView = this.host;
      int k = localGridView.getHeight();
      localDraggableGridView.groupHeight = (localView.getHeight() + k);
      this.host.currentPosition.set(j, i);
      // Position of the last item: 10 items at 8 per page give slot 1 of page 1.
      int m = (getCount() - 1) / (this.host.groupColumns * this.host.groupRows);
      int n = (getCount() - 1) % (this.host.groupColumns * this.host.groupRows);
      Point localPoint = new Point(n, m);
      if (localPoint.equals(this.host.currentPosition))
      {
        DraggableGridView.getAdapter(this.host).removeItem(paramInt);
        this.host.trimGroups();
        return;
      }
      ((GridPage)DraggableGridView.getGroups(this.host).get(i)).gridView.getChildAt(j).setVisibility(View.INVISIBLE);
      // The target is the last item, so every item after the hidden one slides back a cell, e.g.
      // index 3 of 10 moves items 4 to 9.
      DraggableGridView.moveItems(this.host, localPoint, true);
    }
  }
}
