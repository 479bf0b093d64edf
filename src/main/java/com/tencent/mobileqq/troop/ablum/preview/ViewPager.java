/*
 * Lays pages side by side, each one page width apart (the view's width plus pageMargin), and shows
 * the page at scrollX. items maps page positions to adapter objects, and populate keeps only the
 * current page and its neighbours. A settle runs a Scroller stepped by posted frames every 16 ms
 * and ends in finishSettle, which repopulates and returns the scroll state to idle. Scroll states
 * are 0 idle, 1 dragging and 2 settling, and the listener hears only changes.
 */
package com.tencent.mobileqq.troop.ablum.preview;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * A horizontal pager whose dragging is driven by the page's image view (beginDrag, dragBy,
 * settleDrag) rather than by its own touch handling. It keeps the current page and one page on
 * each side.
 */
public class ViewPager extends ViewGroup
{
	public static abstract class PagerAdapter
	{
		public abstract int getCount();

		public abstract int getItemPosition(Object paramObject);

		public abstract void startUpdate(View paramView);

		public abstract Object instantiateItem(View paramView, int paramInt);

		public abstract void destroyItem(View paramView, int paramInt, Object paramObject);

		public abstract void finishUpdate(View paramView);

		public abstract void setPrimaryItem(View paramView, int paramInt, Object paramObject);

		public abstract boolean isViewFromObject(View paramView, Object paramObject);

		public abstract Parcelable saveState();

		public abstract void restoreState(Parcelable paramParcelable, ClassLoader paramClassLoader);
	}

	public interface OnPageChangeListener
	{
		void onPageScrolled(int paramInt1, float paramFloat, int paramInt2);

		void onPageSelected(int paramInt);

		void onPageScrollStateChanged(int paramInt);
	}

	/**
	 * Length of the settle animation in milliseconds.
	 */
	private static final int SETTLE_DURATION = 300;
	private static final int FRAME_DELAY = 16;
	private PagerAdapter adapter;
	private OnPageChangeListener pageChangeListener;
	/**
	 * Keyed by page position; holds only the pages populate has instantiated.
	 */
	private final SparseArray<Object> items = new SparseArray<Object>();
	private final Scroller scroller;
	private final Runnable scrollFrame = new Runnable() {
		public void run()
		{
			onScrollFrame();
		}
	};
	private int pageMargin;
	private int currentItem;
	private boolean populated;
	private boolean dragging;
	private int scrollState;

	public ViewPager(Context paramContext)
	{
		this(paramContext, null);
	}

	public ViewPager(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
		this.scroller = new Scroller(paramContext, new DecelerateInterpolator());
	}

	public void setPageMargin(int paramInt)
	{
		this.pageMargin = paramInt;
		requestLayout();
	}

	/**
	 * The old adapter's pages are destroyed in one update batch. The pager then resets to page 0
	 * with no onPageSelected call, and population waits for the next layout because populated is
	 * false.
	 */
	public void setAdapter(PagerAdapter paramPagerAdapter)
	{
		if (this.adapter != null) {
			this.adapter.startUpdate(this);
			for (int i = 0; i < this.items.size(); i++) {
				this.adapter.destroyItem(this, this.items.keyAt(i), this.items.valueAt(i));
			}
			this.adapter.finishUpdate(this);
			this.items.clear();
		}
		this.adapter = paramPagerAdapter;
		this.currentItem = 0;
		this.populated = false;
		scrollTo(0, 0);
		requestLayout();
	}

	public void setOnPageChangeListener(OnPageChangeListener paramOnPageChangeListener)
	{
		this.pageChangeListener = paramOnPageChangeListener;
	}

	public int getCurrentItem()
	{
		return this.currentItem;
	}

	public void setCurrentItem(int paramInt)
	{
		if ((this.adapter == null) || (this.adapter.getCount() <= 0)) {
			return;
		}
		// The index is clamped to the adapter's range; with 5 pages, 9 becomes 4 and -2 becomes 0.
		// The jump is immediate, and any running settle is completed first.
		int i = Math.max(0, Math.min(paramInt, this.adapter.getCount() - 1));
		completeScroll();
		boolean changed = i != this.currentItem;
		this.currentItem = i;
		populate();
		scrollTo(i * getPageWidth(), 0);
		if ((changed) && (this.pageChangeListener != null)) {
			this.pageChangeListener.onPageSelected(i);
		}
	}

	public boolean isDragging()
	{
		return this.dragging;
	}

	public void beginDrag()
	{
		// A running settle jumps to its end first, so the drag starts from a resting page.
		completeScroll();
		this.dragging = true;
		setScrollState(1);
	}

	public void dragBy(float paramFloat)
	{
		if (!this.dragging) {
			return;
		}
		// The finger's delta is subtracted, so a rightward move scrolls back. For example, a width
		// of 400 and a margin of 20 give pages 420 apart; 3 pages cap x at 840, and dragBy(-100)
		// from 420 gives 520.
		int max = Math.max(0, (getCount() - 1) * getPageWidth());
		int x = Math.max(0, Math.min(max, getScrollX() - (int)paramFloat));
		scrollTo(x, 0);
		dispatchScrolled();
	}

	public void settleDrag(float paramFloat)
	{
		dragBy(paramFloat);
		this.dragging = false;
		int width = getPageWidth();
		if (width <= 0) {
			setScrollState(0);
			return;
		}
		// More than a quarter page past the current page picks its neighbour. For example, with
		// pages 420 apart, page 1 and scrollX 540, the delta is 120 > 105, so the target is page 2
		// and a dx of 300 is animated over 300 ms.
		int delta = getScrollX() - this.currentItem * width;
		int target = this.currentItem;
		if (delta > width / 4) {
			target++;
		} else if (delta < -width / 4) {
			target--;
		}
		target = Math.max(0, Math.min(target, getCount() - 1));
		if (target != this.currentItem) {
			// onPageSelected fires at once, before the settle animation starts.
			this.currentItem = target;
			if (this.pageChangeListener != null) {
				this.pageChangeListener.onPageSelected(target);
			}
		}
		int dx = target * width - getScrollX();
		// Already on the target page: no animation, so populate and go idle here.
		if (dx == 0) {
			populate();
			setScrollState(0);
			return;
		}
		setScrollState(2);
		this.scroller.startScroll(getScrollX(), 0, dx, 0, SETTLE_DURATION);
		postDelayed(this.scrollFrame, FRAME_DELAY);
	}

	public void stopScroll()
	{
		this.dragging = false;
		completeScroll();
	}

	public void stopAnimation()
	{
		completeScroll();
	}

	private void onScrollFrame()
	{
		// Each frame moves to the scroller's current x and reports it; once the scroller is done,
		// the settle is finished.
		if (this.scroller.computeScrollOffset()) {
			scrollTo(this.scroller.getCurrX(), 0);
			dispatchScrolled();
			if (!this.scroller.isFinished()) {
				postDelayed(this.scrollFrame, FRAME_DELAY);
				return;
			}
		}
		finishSettle();
	}

	private void completeScroll()
	{
		// Acts only while an animation is running. It jumps to the final x, so an interrupted
		// settle ends on its target page and not midway.
		if (!this.scroller.isFinished()) {
			this.scroller.abortAnimation();
			removeCallbacks(this.scrollFrame);
			scrollTo(this.scroller.getFinalX(), 0);
			finishSettle();
		}
	}

	private void finishSettle()
	{
		removeCallbacks(this.scrollFrame);
		populate();
		setScrollState(0);
	}

	private void setScrollState(int paramInt)
	{
		if (this.scrollState == paramInt) {
			return;
		}
		this.scrollState = paramInt;
		if (this.pageChangeListener != null) {
			this.pageChangeListener.onPageScrollStateChanged(paramInt);
		}
	}

	private void dispatchScrolled()
	{
		int width = getPageWidth();
		if ((width <= 0) || (this.pageChangeListener == null)) {
			return;
		}
		// For example, scrollX 540 with pages 420 apart gives position 1, an offset of 120 pixels,
		// and a fraction of about 0.29.
		int position = getScrollX() / width;
		int offset = getScrollX() - position * width;
		this.pageChangeListener.onPageScrolled(position, (float)offset / width, offset);
	}

	private int getCount()
	{
		return this.adapter == null ? 0 : this.adapter.getCount();
	}

	private int getPageWidth()
	{
		return getWidth() + this.pageMargin;
	}

	/**
	 * Keeps pages currentItem-1 .. currentItem+1 instantiated and destroys the others.
	 */
	private void populate()
	{
		if (this.adapter == null) {
			return;
		}
		this.populated = true;
		int count = this.adapter.getCount();
		int first = Math.max(0, this.currentItem - 1);
		int last = Math.min(count - 1, this.currentItem + 1);
		this.adapter.startUpdate(this);
		// Walks backwards because removeAt shifts the later indexes.
		for (int i = this.items.size() - 1; i >= 0; i--) {
			int position = this.items.keyAt(i);
			if ((position < first) || (position > last)) {
				Object object = this.items.valueAt(i);
				this.items.removeAt(i);
				this.adapter.destroyItem(this, position, object);
			}
		}
		// Only missing positions are created. Page 0 of 5 keeps 0..1; with a count of 0, last is
		// -1, so nothing is created and every page is destroyed.
		for (int position = first; position <= last; position++) {
			if (this.items.get(position) == null) {
				this.items.put(position, this.adapter.instantiateItem(this, position));
			}
		}
		Object primary = this.items.get(this.currentItem);
		if (primary != null) {
			this.adapter.setPrimaryItem(this, this.currentItem, primary);
		}
		this.adapter.finishUpdate(this);
		requestLayout();
	}

	/**
	 * Returns -1 for a child that belongs to no tracked page; onLayout skips such children.
	 */
	private int positionOf(View paramView)
	{
		for (int i = 0; i < this.items.size(); i++) {
			if (this.adapter.isViewFromObject(paramView, this.items.valueAt(i))) {
				return this.items.keyAt(i);
			}
		}
		return -1;
	}

	@Override
	protected void onMeasure(int paramInt1, int paramInt2)
	{
		// Takes the size the parent offers and measures every child to exactly that size.
		setMeasuredDimension(getDefaultSize(0, paramInt1), getDefaultSize(0, paramInt2));
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
	{
		// The first layout after setAdapter populates here.
		if (!this.populated) {
			populate();
		}
		int width = paramInt3 - paramInt1;
		int height = paramInt4 - paramInt2;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int position = positionOf(child);
			if (position < 0) {
				continue;
			}
			if ((child.getMeasuredWidth() != width) || (child.getMeasuredHeight() != height)) {
				child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			}
			// Page i starts at i times the page width, the same offset that scrollTo uses to show
			// it.
			int left = position * (width + this.pageMargin);
			child.layout(left, 0, left + width, height);
		}
		// When no settle or drag is running, the scroll is snapped back to the current page, which
		// keeps it aligned after a size or margin change.
		if ((this.scroller.isFinished()) && (!this.dragging)) {
			scrollTo(this.currentItem * (width + this.pageMargin), 0);
		}
	}
}
