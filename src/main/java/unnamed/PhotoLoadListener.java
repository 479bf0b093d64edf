/*
 * Drives the loading indicator of one pager page while its image downloads, and on success swaps
 * the thumbnail for the full picture. The page view is held weakly, so each UI step skips its work
 * once the view is gone. The first progress callback marks the load as started and may show
 * progress, and later callbacks update the percentage. Success, failure or cancellation hides the
 * indicator. The matching PhotoInfo's loaded and downloaded flags are updated along the way.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.tencent.image.URLDrawable;
import com.tencent.mobileqq.R;
import com.tencent.image.URLDrawableDownListener;
import com.tencent.mobileqq.troop.ablum.data.PhotoInfo;
import com.tencent.mobileqq.troop.ablum.preview.AsyncMultiTransformImageView;
import com.tencent.mobileqq.widget.QQToast;
import com.tencent.qphone.base.util.BaseApplication;

import java.lang.ref.WeakReference;

class PhotoLoadListener implements URLDrawableDownListener {

	/** flag that state is loading */
	boolean loading;
	/** position */
	int position;
	/** is reversed */
	boolean isReversed;

	/** weak reference to the view */
	private WeakReference viewRef;
	final PictureViewerAdapter owner;

	public PhotoLoadListener(PictureViewerAdapter paramPhotoPagerAdapter,
			View paramView, int paramInt, boolean paramBoolean) {
		owner = paramPhotoPagerAdapter;
		viewRef = new WeakReference(paramView);
		position = paramInt;
		isReversed = paramBoolean;
		loading = false;
	}

	private void markLoading() {
		boolean b = false;
		this.loading = true;
		int currentIndex = this.position;
		// Photo index rule: when isReversed differs from the viewer's pendingExit, the viewer's
		// lastIndex is added to position. For example, position 2 with lastIndex 10 gives photo
		// 12. Otherwise position is used as is.
		if (this.isReversed == this.owner.viewer.pendingExit) {
			b = true;
		}
		if (!b) {
			currentIndex += this.owner.viewer.lastIndex;
		}
		PhotoInfo localPhotoInfo = this.owner.getPhotoInfo(currentIndex);
		if (localPhotoInfo != null) {
			localPhotoInfo.loaded = false;
		}
		// Progress is shown only for photos not yet marked downloaded, so an already downloaded
		// photo shows no indicator.
		if (localPhotoInfo != null && !localPhotoInfo.downloaded) {
			showProgress();
		}
	}

	private View getView() {
		return (View) this.viewRef.get();
	}

	private void showProgress() {
		View view = getView();
		if (view != null) {
			view.findViewById(2131298303).startAnimation(
					this.owner.alphaOutAnimation);
			TextView localTextView = ((TextView) view.findViewById(2131298304));
			// The percentage text and progress container are reset, unless mode is 1 and this page
			// is the current one.
			if ((this.owner.viewer.mode != 1)
					|| (this.position != this.owner.viewer.currentIndex)) {
				localTextView.setText("0%");
				view.findViewById(2131297941).setVisibility(View.VISIBLE);
			}
		}
	}

	private void hideProgress(boolean paramBoolean) {
		this.loading = false;
		View view = getView();
		// Only a visible page view is reset; a hidden or collected view is left untouched, though
		// loading is cleared in every case.
		if ((view != null) && (view.getVisibility() == View.VISIBLE)) {
			view.findViewById(2131298303).clearAnimation();
			((TextView) view.findViewById(2131298304)).setText("");
			view.findViewById(2131297941).setVisibility(View.GONE);
		}
	}

	/**
	 * The shown percentage is capped at 99, so 100% never appears; success clears the text
	 * instead.
	 */
	private void updateProgress(int progress) {
		View view = getView();
		if ((view != null) && (view.getVisibility() == View.VISIBLE)) {
			View loadingView = view.findViewById(2131298303);
			// The fade animation starts only if none is attached, so repeated progress callbacks
			// do not restart it.
			if (loadingView.getAnimation() == null) {
				loadingView.startAnimation(this.owner.alphaOutAnimation);
			}
			((TextView) view.findViewById(2131298304))
					.setText((progress > 99 ? 99 : progress) + "%");
		}
	}

	public void onLoadCancelled(View paramView, URLDrawable paramURLDrawable) {
		hideProgress(false);
		// Only the page currently on screen reports the cancellation with a toast; other pages
		// stay silent.
		if (this.position == this.owner.viewer.currentIndex) {
			QQToast.makeText(BaseApplication.getContext(), 2131494781, 0).show();
		}
	}

	public void onLoadFailed(View view, URLDrawable paramURLDrawable,
			Throwable paramThrowable) {
		hideProgress(false);
		if (this.position == this.owner.viewer.currentIndex) {
			QQToast.makeText(BaseApplication.getContext(), 2131494781, 0).show();
		}
	}

	// not implemented...
	public void onLoadInterrupted(View paramView,
			URLDrawable paramURLDrawable, InterruptedException paramInterruptedException) {}

	public void onLoadProgressed(View paramView,
			URLDrawable paramURLDrawable, int paramInt) {
		// The first progress callback after creation, or after a hide, starts the loading state;
		// later callbacks only update the text.
		if (!this.loading) {
			markLoading();
		}
		updateProgress(paramInt);
	}

	public void onLoadSuccessed(View paramView,
			URLDrawable paramURLDrawable) {
		hideProgress(true);
		boolean flag = true;
		int i = this.position;
		// Uses the same index rule as markLoading, so both callbacks mark the same PhotoInfo.
		if (this.isReversed != this.owner.viewer.pendingExit) {
			flag = true;
		} else
			flag = false;
		int j;
		if (flag)
			j = i + this.owner.viewer.lastIndex;
		else
			j = i;
		PhotoInfo photoInfo = this.owner.getPhotoInfo(j);
		if (photoInfo != null) {
			photoInfo.loaded = true;
			photoInfo.downloaded = true;
		}

		View view = getView();
		// The thumbnail is hidden and the full image set on pic_item only while the page view is
		// alive and visible.
		if (view != null && view.getVisibility() == View.VISIBLE) {
			AsyncMultiTransformImageView asyncMultiTransformImageView1 = (AsyncMultiTransformImageView) view
					.findViewById(R.id.thumb);
			asyncMultiTransformImageView1.setVisibility(View.GONE);
			AsyncMultiTransformImageView asyncMultiTransformImageView2 = (AsyncMultiTransformImageView) view
					.findViewById(R.id.pic_item);
			asyncMultiTransformImageView2.setImageDrawable(paramURLDrawable);
			asyncMultiTransformImageView2.refreshImage();
		}
	}
}
