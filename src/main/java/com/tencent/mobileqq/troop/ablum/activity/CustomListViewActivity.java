/*
 * Wraps a pull-to-refresh XListView activity with shared refresh, load-more, footer and network
 * handling. requestRefresh posts a delayed MSG_DELAY_REFRESH; handleMessage then sets the load
 * type and calls the onRefresh hook, while loadMore checks the network and hasMore before calling
 * onLoadMore, and subclasses override both hooks and clear the loading flag when their data
 * arrives. The footer tips view sits in footerContainer, and lastState keeps the footer state to
 * restore after a load-more or a network loss. An empty adapter always forces footer state 3,
 * which hides the container. Network availability is held in the static hasNet, updated through
 * messages from a registered listener, and createCommentTips must run after listView is set.
 */
package com.tencent.mobileqq.troop.ablum.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.tencent.mobileqq.troop.ablum.util.NetworkState;
import com.tencent.mobileqq.troop.ablum.view.DoubleClickAbleView;
import com.tencent.mobileqq.troop.ablum.view.FeedDetailCommentTips;
import com.tencent.mobileqq.widget.PullRefreshHeader;
import com.tencent.mobileqq.widget.QQToast;
import com.tencent.widget.XListView;

import unnamed.ActivityDoubleClickListener;
import unnamed.ScrollToTopRunnable;
import unnamed.ActivityMessageHandler;
import unnamed.NetworkChangeListener;

/**
 * 封装了XListView的Activity
 * 包括刷新，加载更多，空页，网络状态改变等逻辑
 */
public class CustomListViewActivity extends OpenTroopTitleBarActivity
{

	public CustomListViewActivity()
	{
		this.listeningNetwork = true;
	}

	/**
	 * Footer state saved by setFooterState; restored when a load-more ends or the network drops,
	 * and it starts at 5, the same value createCommentTips(false) applies.
	 */
	protected int lastState = 5;

	/**
	 * 控制刷新时是否动画显示标题栏刷新标志
	 */
	protected boolean animateTitleBar = true;

	/**
	 * 延迟refreshDelay(毫秒数)刷新
	 */
	protected int refreshDelay = DEFAULT_MSG_DELAY_REFRESH;

	/**
	 * 当前操作是刷新还是加载
	 */
	protected int loadType;

	/**
	 * 表示刷新
	 */
	protected static final int TYPE_REFRESH = 1;

	/**
	 * 表示加载更多
	 */
	protected static final int TYPE_GET_MORE = 2;
	protected static final String MSG_RESULT_KEY = "MsgResult";
	protected static final int MSG_DELAY_REFRESH = 87;
	protected static final int DEFAULT_MSG_DELAY_REFRESH = 500;
	protected static final int MSG_GETMORE_COMPLETED = 102;
	protected static final int MSG_REFRESH_COMPLETED = 101;
	/**
	 * handleMessage casts obj of this message to Boolean, so senders must put the new availability
	 * there.
	 */
	private static final int MSG_NET_STATE_CHANGED = 86;
	public PullRefreshHeader refreshHeader;
	public XListView listView;

	protected FeedDetailCommentTips commentTips;

	protected FrameLayout footerContainer;

	/**
	 * Recorded in onCreate so subclasses can tell whether they are running on the UI thread.
	 */
	protected Thread uiThread;

	/**
	 * 标志列表的数据载入中
	 */
	protected boolean loading = false;

	protected BaseAdapter adapter;
	/**
	 * Minimum gap between two hint toasts from showExitHint.
	 */
	private final long exitIntervalMillis = 2000L;
	private long lastExitHintTime = 0L;

	/**
	 * 网络状态监听器
	 */
	private NetworkState.NetworkStateListener networkListener;
	/**
	 * 是否监听网络状态变化
	 */
	private boolean listeningNetwork;
	/**
	 * 当前网络是否可用
	 */
	private static boolean hasNet;

	/**
	 * Created with the field so it exists before onCreate; onDestroy drops every message still
	 * queued on it.
	 */
	public Handler handler = new ActivityMessageHandler(this);

	@Override
	protected View createTitleView()
	{
		super.createTitleView();
		// Runs after the super call so the wrapper takes the titleView it leaves, and the wrapper
		// is returned in the title view's place.
		DoubleClickAbleView rootView = new DoubleClickAbleView(context);
		rootView.setOnDoubleClickListener(new ActivityDoubleClickListener(this));
		rootView.addView(titleView);
		return rootView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		uiThread = Thread.currentThread();
		setNetListening(true);
		NetworkState.getInstance().register();
	}

	@Override
	protected void onDestroy()
	{
		// Clears queued messages so a delayed refresh or network message cannot run after the
		// activity is gone.
		if (this.handler != null) {
			this.handler.removeCallbacksAndMessages(null);
		}

		if ((this.listeningNetwork) && (this.networkListener != null)) {
			NetworkState.getInstance().removeListener(this.networkListener);
		}
		NetworkState.getInstance().unregister();
		super.onDestroy();
	}

	/**
	 * Default hook for the title double-click; subclasses override it to react.
	 */
	public boolean onDoubleClick(View paramView)
	{
		return false;
	}

	public void onRetryClick(View paramView)
	{
		scrollListToTop();
	}

	protected void scrollListToTop()
	{
		// Posting lets the scroll run on the list's own queue, and nothing is posted when the
		// first visible index is already 0.
		if ((this.listView != null) && (this.listView.getFirstVisibleIndex() != 0))
			this.listView.post(new ScrollToTopRunnable(this));
	}

	public void showToast(String paramString)
	{
		if (!TextUtils.isEmpty(paramString)) {
			// Null or empty text shows nothing; the toast is offset by the title bar height.
			QQToast.makeText(getBaseContext(), paramString.subSequence(0, paramString.length()), 0).show(getTitleBarHeight());
		}
	}

	protected void showExitHint()
	{
		long l = System.currentTimeMillis();
		// Throttles the hint: with the 2000 ms gap, calls at 0, 1500 and 2100 ms show it at 0 and
		// 2100 only.
		if (l - this.lastExitHintTime >= this.exitIntervalMillis) {
			this.lastExitHintTime = l;
			showToast(getResources().getString(2131494870));
		}
	}

	public final void requestRefresh()
	{
		// Removing before sending collapses repeated calls: with a 500 ms delay, calls at 0 and
		// 300 ms give one refresh at 800 ms.
		if (!checkNetwork()) {
			showExitHint();
		} else {
			getHandler().removeMessages(MSG_DELAY_REFRESH);
			getHandler().sendEmptyMessageDelayed(MSG_DELAY_REFRESH, this.refreshDelay);
		}
	}

	public Handler getHandler()
	{
		return this.handler;
	}

	protected void setLoading(boolean paramBoolean)
	{
		this.loading = paramBoolean;
	}

	protected boolean isLoading()
	{
		return this.loading;
	}

	protected boolean canLoad()
	{
		// True only while no load is in flight; handleMessage uses it to drop a delayed refresh.
		if (!isLoading()) {
			return true;
		}
		return false;
	}

	/**
	 * Hook for subclasses: start the request here and clear the loading flag when the result
	 * arrives.
	 */
	protected void onRefresh()
	{
	}

	public final void loadMore()
	{
		if (!checkNetwork()) {
			showExitHint();
		} else if (hasMore()) {
			// The load type is set before the hook, so the footer shows its state 1 before the
			// request starts.
			setLoadType(2);
			onLoadMore();
		}
	}

	protected boolean hasMore()
	{
		// False until createCommentTips has built the tips view, so loadMore does nothing before
		// then.
		if (this.commentTips == null) return false;
		return this.commentTips.canLoadMore();
	}

	protected void onLoadMore()
	{
	}

	protected void resetLoadingState()
	{
		if (this.listView != null) {
			setLoading(false);
			stopLoadingAnim();
		}
	}

	protected void handleNetworkChange(boolean paramBoolean)
	{
		// Only a loss of network acts: the load is cancelled and the footer restored, then an
		// empty adapter may override it with state 3.
		if (paramBoolean) {
			return;
		}

		resetLoadingState();

		setFooterState(this.lastState);
		updateEmptyState();
	}

	protected boolean checkNetwork()
	{
		// Reads the cached flag rather than querying; when offline it also resets the loading
		// state.
		handleNetworkChange(hasNet);
		return hasNet;
	}

	public void setNetListening(boolean paramBoolean)
	{
		this.listeningNetwork = paramBoolean;
		if (paramBoolean)
		{
			// One listener is created lazily and reused, and enabling also refreshes the cached
			// availability.
			if (this.networkListener == null) {
				this.networkListener = new NetworkChangeListener(this);
			}
			NetworkState.getInstance().addListener(this.networkListener);
			hasNet = NetworkState.getInstance().isNetworkAvailable();
		} else if (this.networkListener != null) {
			NetworkState.getInstance().removeListener(this.networkListener);
		}
	}

	protected boolean isNetAvailable()
	{
		return hasNet;
	}

	protected void onNetStateChanged(boolean paramBoolean)
	{
		hasNet = paramBoolean;
		handleNetworkChange(paramBoolean);
	}

	public void handleMessage(Message paramMessage) {
		if (paramMessage != null)
			if (paramMessage.what == MSG_DELAY_REFRESH) {
				// A refresh that arrives while loading is dropped, not queued.
				if (canLoad()) {
					setLoadType(TYPE_REFRESH);
					onRefresh();
				}
			}
			else if (paramMessage.what == MSG_NET_STATE_CHANGED) {
				onNetStateChanged(((Boolean)paramMessage.obj).booleanValue());
			} else if (paramMessage.what == -10000)
				loadMore();
	}

	protected final void setLoadType(int paramInt)
	{
		this.loadType = paramInt;
		// For a refresh, a footer showing load-more is put back to lastState. For a load-more, any
		// running load is cancelled, the current footer state is saved, and state 1 is shown
		// without saving so it can be restored. The load-more branch needs commentTips, which
		// loadMore guarantees through hasMore.
		switch (paramInt) {
		case TYPE_REFRESH:
			if ((this.commentTips != null) && (this.commentTips.isLoadingMore())) {
				setFooterState(this.lastState);
			}
			if (this.animateTitleBar)
				startLoadingAnim();
			break;
		case TYPE_GET_MORE:
			if (isLoading()) {
				resetLoadingState();
			}
			this.lastState = this.commentTips.getState();
			applyFooterState(1, false);
		}

		updateEmptyState();
	}

	protected boolean initCommentTips()
	{
		return createCommentTips(false);
	}

	protected boolean createCommentTips(boolean paramBoolean)
	{
		// Builds the footer only once and only after listView is set, otherwise returns false;
		// true starts hidden with lastState 3, and false starts at state 5.
		if ((this.commentTips == null) && (this.listView != null)) {
			this.footerContainer = new FrameLayout(this);
			this.listView.addFooter(this.footerContainer);
			this.commentTips = new FeedDetailCommentTips(this, getHandler());
			this.commentTips.setLoadingDataText(getString(2131494739));
			this.commentTips.setLoadingMoreDataText(getString(2131494740));
			if (!paramBoolean) {
				setFooterState(5);
			} else {
				this.lastState = 3;
				setFooterState(3);
			}

			this.footerContainer.addView(this.commentTips);
			return true;
		}
		return false;
	}

	public View getTipsView() {
		return this.commentTips != null ? this.commentTips.getContentView() : null;
	}

	protected final void setFooterState(int state) {
		applyFooterState(state, true);
	}

	protected final void applyFooterState(int state, boolean saveLastState) {
		// Does nothing before createCommentTips. Passing false lets a passing state such as 1 be
		// shown without replacing lastState.
		if ((this.footerContainer == null) || (this.commentTips == null)) {
			return;
		}

		this.commentTips.setState(state);
		if (saveLastState) {
			this.lastState = state;
		}

		// State 3 hides the container and every other state shows it; the checks skip redundant
		// visibility calls.
		if (state == 3) {
			if (this.footerContainer.getVisibility() != View.GONE) {
				this.footerContainer.setVisibility(View.GONE);
			}
		}
		else if (this.footerContainer.getVisibility() != View.VISIBLE)
			this.footerContainer.setVisibility(View.VISIBLE);
	}

	protected final void updateEmptyState()
	{
		// A non-empty or missing adapter leaves the footer as it is.
		if ((this.adapter != null) && (this.adapter.isEmpty()))
			setFooterState(3);
	}

	public void setAnimateTitleBar(boolean paramBoolean)
	{
		this.animateTitleBar = paramBoolean;
	}

	public int getLastState()
	{
		return this.lastState;
	}

	public void setRefreshDelay(int paramInt)
	{
		// Negative values are ignored; 0 runs the refresh on the next handler pass.
		if (paramInt > -1)
			this.refreshDelay = paramInt;
	}


}
