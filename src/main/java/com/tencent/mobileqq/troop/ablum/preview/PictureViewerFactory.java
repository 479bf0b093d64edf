package com.tencent.mobileqq.troop.ablum.preview;

import android.content.Intent;

import com.tencent.mobileqq.troop.ablum.data.OpenTroopPhotoData;
import com.tencent.mobileqq.troop.ablum.data.PhotoInfo;
import com.tencent.mobileqq.troop.ablum.data.PictureCutInfo;
import com.tencent.mobileqq.troop.activity.BaseTroopPluginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Opens the full-screen viewer over the album's photos.
 */
public class PictureViewerFactory
{
	/**
	 * Each album photo becomes a PhotoInfo whose url is the photo's path; the cut info of a photo
	 * whose thumbnail is on screen (keyed by its position in the list) goes with it, so the viewer
	 * can animate from and back to that thumbnail.
	 */
	public static void showQunAlbumPictureViewer(BaseTroopPluginActivity paramActivity, List paramList, int paramInt1, int paramInt2, HashMap paramHashMap)
	{
		ArrayList<PhotoInfo> localArrayList = new ArrayList<PhotoInfo>();
		for (int i = 0; i < paramList.size(); i++) {
			OpenTroopPhotoData localPhotoData = (OpenTroopPhotoData)paramList.get(i);
			PhotoInfo localPhotoInfo = new PhotoInfo();
			localPhotoInfo.url = localPhotoData.path;
			if (paramHashMap != null) {
				localPhotoInfo.cutInfo = (PictureCutInfo)paramHashMap.get(Integer.valueOf(i));
			}
			localArrayList.add(localPhotoInfo);
		}
		Intent localIntent = new Intent(paramActivity, QunAlbumPictureViewer.class);
		localIntent.putParcelableArrayListExtra("picturelist", localArrayList);
		localIntent.putExtra("curindex", paramInt1);
		localIntent.putExtra("mode", paramInt2);
		paramActivity.startActivity(localIntent);
		paramActivity.overridePendingTransition(0, 0);
	}
}
