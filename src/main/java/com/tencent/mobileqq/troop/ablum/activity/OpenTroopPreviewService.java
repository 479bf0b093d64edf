/*
 * Turns a map from photo positions to on-screen views into window-coordinate bounds and opens the
 * album picture viewer with them. It is a lazily created singleton holding no per-call state, so
 * each showPictures call builds its own map.
 */
package com.tencent.mobileqq.troop.ablum.activity;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.tencent.mobileqq.troop.ablum.data.PictureCutInfo;
import com.tencent.mobileqq.troop.ablum.preview.PictureViewerFactory;
import com.tencent.mobileqq.troop.activity.BaseTroopPluginActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class OpenTroopPreviewService
{
	private static Object lock = new Object();
	private static OpenTroopPreviewService mInstance;
	protected String tag = "";

	private OpenTroopPreviewService() {
		this.tag = getClass().getSimpleName();
	}

	/**
	 * The second null check inside the lock keeps two threads that both saw null from creating two
	 * instances.
	 */
	public static OpenTroopPreviewService getInstance()
	{
		if (mInstance == null)
			synchronized (lock) {
				if (mInstance == null) {
					mInstance = new OpenTroopPreviewService();
				}
			}
		return mInstance;
	}

	public void showPictures(BaseTroopPluginActivity activity, List datas, int selectIndex, int position, HashMap paramHashMap) {
		// A null or empty map returns without opening the viewer.
		if ((paramHashMap == null) || (paramHashMap.isEmpty()))
			return;
		// LinkedHashMap keeps the key order of the input map.
		HashMap mapCutInfo = new LinkedHashMap();
		Iterator it = paramHashMap.keySet().iterator();
		while (it.hasNext()) {
			Integer key = (Integer)it.next();
			View value = (View)paramHashMap.get(key);
			PictureCutInfo cutInfo = buildCutInfo(activity, value);
			// Views that are not ImageViews yield null and are left out, so the viewer may get
			// fewer entries than given.
			if (cutInfo == null) {
				continue;
			}

			mapCutInfo.put(key, cutInfo);
		}

		PictureViewerFactory.showQunAlbumPictureViewer(activity, datas, selectIndex, position, mapCutInfo);
	}

	private PictureCutInfo buildCutInfo(BaseTroopPluginActivity activity, View value) {
		PictureCutInfo cutInfo = null;
		if ((value instanceof ImageView)) {
			cutInfo = new PictureCutInfo();
			int[] localView = new int[2];
			value.getLocationInWindow(localView);
			// The rect is left, top, right, bottom in window coordinates: a 100x80 view at
			// (20,300) gives [20,300,120,380].
			Rect rect = new Rect(localView[0], localView[1], localView[0] + value.getWidth(), localView[1] + value.getHeight());
			int topOffset = activity.getTitleBarHeight();
			// clipTop is set when the view starts above the title bar height; a height of 0 skips
			// the check.
			if (topOffset != 0) {
				if (localView[1] < topOffset)
					cutInfo.clipTop = 1;
			}
			cutInfo.cutMode = 0;

			cutInfo.rect = new int[4];
			cutInfo.rect[0] = rect.left;
			cutInfo.rect[1] = rect.top;
			cutInfo.rect[2] = rect.right;
			cutInfo.rect[3] = rect.bottom;
		}

		return cutInfo;
	}
}
