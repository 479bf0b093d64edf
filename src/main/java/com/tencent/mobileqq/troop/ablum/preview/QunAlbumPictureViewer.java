/*
 * Logs at color level when a photo is shown, as a 1-based position out of photoCount, and when the
 * display is ready; everything else comes from BasePictureViewer.
 */
package com.tencent.mobileqq.troop.ablum.preview;

import com.tencent.qphone.base.util.QLog;

/**
 * The group album's full-screen viewer.
 */
public class QunAlbumPictureViewer extends BasePictureViewer
{
	@Override
	protected void onPhotoShown()
	{
		if (QLog.isColorLevel()) {
			QLog.d(TAG, 2, "photo shown " + (currentIndex + 1) + "/" + photoCount);
		}
	}

	@Override
	public void onDisplayReady()
	{
		if (QLog.isColorLevel()) {
			QLog.d(TAG, 2, "display ready " + currentIndex);
		}
	}
}
