/*
 * Shows a troop's photos as a grid list whose rows hold up to PHOTO_NUM_PER_CULUMN photos from a
 * single day. At creation the photos passed in the intent are copied into photos, buildRows splits
 * them into photoRows for the adapter, and the adapter is notified. Refresh and load-more requests
 * go to TroopImageManager, which is given this activity's handler. handleMessage treats what 291
 * as a refresh result and 292 as a load-more result, each with arg1 0 for success and an ArrayList
 * of photos in obj; a refresh replaces the list and a load-more appends to it. The footer shows
 * state 5 or 4 depending on whether the manager reports cached images.
 */
package com.tencent.mobileqq.troop.ablum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import com.tencent.image.URLImageView;
import com.tencent.mobileqq.troop.ablum.adapter.OpenTroopPhotoListAdapter;
import com.tencent.mobileqq.troop.ablum.data.OpenTroopConst;
import com.tencent.mobileqq.troop.ablum.data.OpenTroopPhotoData;
import com.tencent.mobileqq.troop.ablum.util.DateUtil;
import com.tencent.mobileqq.troop.data.TroopImageManager;
import com.tencent.mobileqq.widget.PullRefreshHeader;
import com.tencent.mobileqq.widget.QQToast;
import com.tencent.widget.XListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ListOverScrollListener;
import unnamed.ListScrollStateListener;
import unnamed.ImageClickListener;
import unnamed.NotifyAdapterRunnable;

public class OpenTroopViewPhotoActivity extends CustomListViewActivity {

	public boolean resumed = true;

	static final int MSG_HIDE_PROGRESS = 1;
	static final int MSG_HIDE_WHEN_NET_UNAVAILABLE = 2;
	static final int DELAY_WHEN_REFRESH_SUCCESS = 800;
	static final int DELAY_WHEN_NET_UNAVAILABLE = 1000;
	public static int PHOTO_NUM_PER_CULUMN;
	private static final String OPEN_TROOP_PHOTO_LAST_REFRESH_TIME = "open_troop_photo_last_refresh_time";
	protected ArrayList photoList;
	/**
	 * Row arrays given to the adapter at construction; buildRows clears and refills this same list
	 * so the adapter keeps seeing it.
	 */
	private List photoRows = new ArrayList();
	private TroopImageManager imageManager;
	/**
	 * Flat list of every loaded photo in display order; photoRows is always derived from it.
	 */
	public List photos = Collections.synchronizedList(new ArrayList());

	static {
		// Computed once at class load: 3 columns below a screen width of 480, otherwise 4.
		PHOTO_NUM_PER_CULUMN = OpenTroopConst.SCREEN_WIDTH < 480 ? 3 : 4;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		readIntent();
		initContentView();
		// The list and adapter must exist before rows are built, and the empty check must follow
		// the build.
		populateList();
		updateEmptyState();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		this.resumed = true;
	}

	private void readIntent() {
		Intent lIntent = getIntent();
		if (lIntent == null) {
			return;
		}
		Bundle lBundle = lIntent.getExtras();
		String uin = lBundle.getString("troop_uin");
		String code = lBundle.getString("troop_code");
		this.photoList = lBundle.getParcelableArrayList("troop_imgs");
		// The manager gets the whole extras bundle and this activity's handler.
		this.imageManager = new TroopImageManager(app, this.handler, uin, code);
		this.imageManager.init(lBundle);
	}

	private void initContentView() {
		setContentView(2130903474);
		initTitle();
		initListView();
	}

	private void initTitle() {
		if (this.titleView != null) {
			int maxWidth = (int)getResources().getDimension(2131427732);
			this.titleView.setMaxWidth(maxWidth);
		}
		setTitle(getString(2131493889));
		this.subtitleView.setText(2131493890);
	}

	private void saveLastRefreshTime(long now) {
		this.app.getPreferences().edit().putLong("open_troop_photo_last_refresh_time", now).commit();
	}

	public final long getLastRefreshTime() {
		// Returns 0 until a refresh has succeeded once; finishRefresh saves the time.
		return this.app.getPreferences().getLong("open_troop_photo_last_refresh_time", 0L);
	}

	private void initListView() {
		this.listView = ((XListView)findViewById(2131298152));
		this.listView.setContentBackground(2130837687);

		this.refreshHeader = ((PullRefreshHeader)LayoutInflater.from(this).inflate(2130903437, this.listView, false));
		this.listView.setOverScrollHeader(this.refreshHeader);
		this.listView.setOverScrollListener(new ListOverScrollListener(this));
		this.listView.setOnScrollListener(new ListScrollStateListener(this));

		this.adapter = new OpenTroopPhotoListAdapter(this, this.photoRows);
		((OpenTroopPhotoListAdapter)this.adapter).setOnClickImageViewListener(new ImageClickListener(this));

		// Starts the footer hidden with state 3, then updateFooterState replaces that with 5 or 4.
		createCommentTips(true);
		View tipsView = getTipsView();
		if (tipsView != null)
			tipsView.setBackgroundResource(2130841188);
		this.listView.setAdapter(this.adapter);
		updateFooterState();
	}

	/**
	 * Walks the visible child rows and maps each photo's position, set by buildRows, to its image
	 * view, skipping rows without a PhotoViewHolder and images without photo data. This is the
	 * key/value shape OpenTroopPreviewService.showPictures reads.
	 */
	public final HashMap collectVisiblePhotoViews() {
		HashMap localLinkedHashMap = new LinkedHashMap();
		if (this.listView != null) {
			int i = this.listView.getFirstVisibleIndex();
			int j = this.listView.getLastVisibleIndex() - i;
			for (int k = 0; k <= j; ++k) {
				View view = this.listView.getChildAt(k);
				if ((view == null) || (view.getTag() == null) || (!(view.getTag() instanceof OpenTroopPhotoListAdapter.PhotoViewHolder)))
					continue;
				OpenTroopPhotoListAdapter.PhotoViewHolder holder = (OpenTroopPhotoListAdapter.PhotoViewHolder)view.getTag();
				for (int cullumIndex = 0; cullumIndex < holder.imageViews.length; ++cullumIndex) {
					URLImageView photoImage = holder.imageViews[cullumIndex];
					if (photoImage == null)
						continue;
					if (!(photoImage instanceof URLImageView))
						continue;
					OpenTroopPhotoListAdapter.ImageViewTag lImageViewTag = (OpenTroopPhotoListAdapter.ImageViewTag)photoImage.getTag();
					if ((lImageViewTag == null) || (lImageViewTag.photoData == null))
						continue;
					localLinkedHashMap.put(lImageViewTag.position, photoImage);
				}
			}
		}
		return localLinkedHashMap;
	}

	public int getTopOffset() {
		return super.getTitleBarHeight();
	}

	/**
	 * With 4 columns, photos A0 to A4 from one day and B0 and B1 from the next give the rows
	 * [A0..A3], [A4], [B0,B1]. A full row is closed before a new day is checked, so a day change
	 * at a row boundary starts only one row. An empty input returns and leaves the old rows in
	 * place.
	 */
	private void buildRows(List photos) {
		if (photos.size() == 0) {
			return;
		}
		this.photoRows.clear();
		OpenTroopPhotoData[] data = new OpenTroopPhotoData[PHOTO_NUM_PER_CULUMN];
		int index = 0;
		int count = photos.size();
		for (int i = 0; i < count; ++i) {
			OpenTroopPhotoData photo = (OpenTroopPhotoData)photos.get(i);
			photo.position = i;
			photo.firstOfDay = false;

			if (i == 0) {
				if (photo != null) {
					photo.firstOfDay = true;
				}
				data[index] = photo;
				++index;
			} else {
				if (index % PHOTO_NUM_PER_CULUMN == 0) {
					this.photoRows.add(data);
					index = 0;
					data = new OpenTroopPhotoData[PHOTO_NUM_PER_CULUMN];
				}

				if (isNewDay(photos, i)) {
					if (photo != null) {
						photo.firstOfDay = true;
					}
					if ((data != null) && (data[0] != null)) {
						this.photoRows.add(data);
					}
					data = new OpenTroopPhotoData[PHOTO_NUM_PER_CULUMN];
					data[0] = photo;
					index = 1;
				} else {
					data[index] = photo;
					++index;
				}
			}
		}
		if (data != null)
			this.photoRows.add(data);
	}

	private boolean isNewDay(List photos, int index)
	{
		OpenTroopPhotoData current = (OpenTroopPhotoData)photos.get(index);
		OpenTroopPhotoData previous = (OpenTroopPhotoData)photos.get(index - 1);

		// Timestamps are in seconds and are scaled to milliseconds for the same-day check.
		return !DateUtil.isSameDay(current.timestamp * 1000L, previous.timestamp * 1000L);
	}

	public boolean isRefreshing()
	{
		return isLoading() && this.loadType == TYPE_REFRESH;
	}

	@Override
	protected void onRefresh()
	{
		super.onRefresh();
		// Setting the flag before the request makes canLoad drop further delayed refreshes until
		// onRefreshComplete clears it.
		setLoading(true);
		this.imageManager.refreshImages();
	}

	private Boolean loadCachedPhotos() {
		// Rebuilds photos from photoList; a null or empty photoList leaves photos empty and
		// returns false.
		this.photos.clear();
		List localList = this.photoList;
		Boolean result = false;
		if ((localList != null) && (localList.size() > 0)) {
			this.photos.addAll(localList);
			result = true;
		}
		return result;
	}

	@Override
	protected void onLoadMore()
	{
		super.onLoadMore();
		this.imageManager.loadMoreImages();
	}

	private boolean isUiThread() {
		return Thread.currentThread() == this.uiThread;
	}

	/**
	 * Off the UI thread the notify is posted to it; on the UI thread a null adapter is skipped.
	 */
	private void notifyAdapter(BaseAdapter paramBaseAdapter) {
		if (!isUiThread())
			runOnUiThread(new NotifyAdapterRunnable(this, paramBaseAdapter));
		else if (paramBaseAdapter != null)
			paramBaseAdapter.notifyDataSetChanged();
	}

	private void populateList() {
		loadCachedPhotos();
		buildRows(this.photos);
		notifyAdapter(this.adapter);
	}

	public boolean hasCachedImages() {
		return this.imageManager != null ? this.imageManager.hasCachedImages() : false;
	}

	private void updateFooterState() {
		if (hasCachedImages())
			setFooterState(5);
		else
			setFooterState(4);
	}

	@Override
	public void handleMessage(Message paramMessage) {
		// The base class handles its own codes first; none of them is 291, 292 or 1.
		super.handleMessage(paramMessage);

		switch (paramMessage.what) {
		case 291:
			onRefreshComplete(paramMessage);
			break;
		case 292:
			onLoadMoreComplete(paramMessage); break;
		case 1:
			// Code 1 is MSG_HIDE_PROGRESS, sent by finishRefresh 800 ms after a successful
			// refresh.
			this.listView.hideOverScrollHeader();
		}
	}

	void finishRefresh(boolean success)
	{
		stopLoadingAnim();

		// On success the header shows completion and hides 800 ms later, and the time is saved; on
		// failure a toast shows and the header hides at once.
		if (success) {
			handler.sendEmptyMessageDelayed(MSG_HIDE_PROGRESS, DELAY_WHEN_REFRESH_SUCCESS);
			refreshHeader.onRefreshCompleted(0);
			saveLastRefreshTime(System.currentTimeMillis());
		} else {
			showIconToast(1, getString(2131496353));
			this.listView.hideOverScrollHeader();
		}
	}

	protected void showIconToast(int icon, String text) {
		// The toast appears only when isResume() is true.
		if (isResume())
			QQToast.makeText(this, icon, text, 0).show(getTitleBarHeight());
	}

	void onRefreshComplete(Message paramMessage) {
		// A result that arrives after the loading flag was cleared, for example by a network loss,
		// is ignored.
		if (isLoading()) {
			setLoading(false);
			setAnimateTitleBar(true);
			Boolean result = paramMessage.arg1 == 0;
			finishRefresh(result.booleanValue());

			if (result) {
				// On success obj replaces the source list and every row is rebuilt.
				this.photoList = ((ArrayList)paramMessage.obj);
				populateList();
			} else {
				setFooterState(this.lastState);
			}

			updateEmptyState();
			updateFooterState();
		}
	}

	void onLoadMoreComplete(Message paramMessage) {
		stopLoadingAnim();
		Boolean result = paramMessage.arg1 == 0;
		if (result) {
			// Appended photos go through a rebuild of all rows, so positions and day breaks
			// continue from the existing photos.
			this.photos.addAll((ArrayList)paramMessage.obj);
			buildRows(this.photos);
			notifyAdapter(this.adapter);
		} else {
			showToast(getString(2131493887));
			// Restores the footer state that setLoadType saved before showing state 1.
			setFooterState(this.lastState);
		}
		updateEmptyState();
		updateFooterState();
	}

	private void checkLoadMoreNeeded()
	{
		if (this.adapter == null) return;
		int locationEnd = ((OpenTroopPhotoListAdapter)this.adapter).getItemsPerPage();
		int size = this.photos.size();

		if (size < locationEnd) {
			if (getLastState() == 4)
				setFooterState(3);
		}
		else if (size == locationEnd) {
			double rowNum = ((OpenTroopPhotoListAdapter)this.adapter).getRowCount();
			if ((rowNum - (int)rowNum > 0.3D) && 
					(getLastState() == 4))
				setFooterState(3);
		}
	}

	@Override
	protected void onDestroy()
	{
		// The base class first clears queued messages and the network listener, then the manager
		// is destroyed.
		super.onDestroy();
		this.imageManager.destroy();
	}
}
