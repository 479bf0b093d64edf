/*
 * Supplies the pages of a photo viewer pager, one page per entry of viewer.photos, and handles the
 * pager's scroll, selection and touch callbacks. instantiateItem takes a view from the recycle
 * pool or inflates one, wires both image views to this adapter's listeners and starts the
 * thumbnail and full-image loads; destroyItem returns views to the pool. When viewer.preloadFlag
 * is non-zero, shouldLoad holds back full images for pages away from currentIndex, and
 * onPageScrolled loads them once a drag moves toward them, setting PhotoInfo.checked so the photo
 * is not held back again. startNetworkMonitor keeps networkConnected in step with NetworkState,
 * and release unregisters that listener and empties the pool.
 */
package unnamed;

import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.tencent.image.URLDrawable;
import com.tencent.mobileqq.R;
import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.transfile.AbsDownloader;
import com.tencent.mobileqq.troop.ablum.data.PhotoInfo;
import com.tencent.mobileqq.troop.ablum.preview.AsyncMultiTransformImageView;
import com.tencent.mobileqq.troop.ablum.preview.BasePictureViewer;
import com.tencent.mobileqq.troop.ablum.preview.MultiTransformImgPositionController;
import com.tencent.mobileqq.troop.ablum.preview.ViewPager;
import com.tencent.mobileqq.troop.ablum.util.NetworkState;

public class PictureViewerAdapter extends ViewPager.PagerAdapter implements MultiTransformImgPositionController.OnDoubleTapListener, MultiTransformImgPositionController.OnGestureListener, MultiTransformImgPositionController.OnImageFlingListener, ViewPager.OnPageChangeListener {
    BasePictureViewer viewer;
    /**
     * Pool of detached page views: destroyItem fills it, instantiateItem draws from it and release
     * empties it.
     */
    private ViewRecyclePool recycler = new ViewRecyclePool(this);
    /**
     * Last state passed to onPageScrollStateChanged; onPageScrolled preloads neighbouring pages
     * only while it is 1.
     */
    private int scrollState = 0;

    Animation alphaOutAnimation;

    /**
     * Lets loadFullImage post the entry animation for the first qualifying page only, after which
     * it is cleared.
     */
    boolean firstShow = false;

    NetworkState.NetworkStateListener networkListener = new NetworkListener(this);

    /**
     * Set by startNetworkMonitor and then by NetworkListener on each change; without
     * startNetworkMonitor it keeps its default of false.
     */
    boolean networkConnected;

    public PictureViewerAdapter(BasePictureViewer basePictureViewer) {
        this.firstShow = true;
        this.viewer = basePictureViewer;
        this.alphaOutAnimation = AnimationUtils.loadAnimation(basePictureViewer, R.anim.photo_alpha_out);
    }

    /**
     * Drops pooled page views and stops following the network. Pages still attached to the pager
     * are not affected.
     */
    public void release() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZepKsCqsgET6iwb5YeMu0pLFrQuzMLp5FUU=", 0);
        this.recycler.clear();
        NetworkState.getInstance().removeListener(this.networkListener);
    }

    public int getScrollState() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZeqE92hH0f7DT70HejCSEjQNYdqCpzob0p0=", 0);
        return this.scrollState;
    }

    @Override
    public int getCount() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZeqE92hH0f7DT4/r/mLN0QUGLsIarWCOlUc=", 0);
        // A null photos array counts as an empty pager with zero pages.
        return this.viewer.photos != null ? this.viewer.photos.length : 0;
    }

    // always recreate pages when the data changes
    @Override
    public int getItemPosition(Object obj) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZeqE92hH0f7DTxqupwAXjcRuDFOnhWrIqNCyirUPHHRsBg==", 0);
        return -2;
    }

    /**
     * Returns null for a null array or any index outside 0..length-1, so callers such as
     * onPageScrolled can ask for i + 1 past the last page without failing.
     */
    public PhotoInfo getPhotoInfo(int i) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZeqE92hH0f7DT0cZQMahyyoNehoDXaA2194=", 0);
        if (this.viewer.photos == null || i < 0 || i >= this.viewer.photos.length) {
            return null;
        }
        return this.viewer.photos[i];
    }

    @Override
    public void startUpdate(View view) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZeomIma4kJXKON3j4yh0wB5bpd7BrTLa1Ik=", 0);
    }

    @Override
    public Object instantiateItem(View view, int i) {
        View view2;
        // views reused during a refresh are not reloaded
        View reusedView = null;
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZergKjPKb6EsW0HiKATG1rWNZGgwCXibDJgNC2kfNFy8gQ==", 0);
        // During a pending refresh the next pendingPosition calls look up a pooled view by its
        // offset from lastIndex; for example with pendingPosition 3, three calls take this branch
        // and the third clears pendingRefresh.
        if (this.viewer.pendingRefresh && this.viewer.pendingPosition > 0) {
            view2 = this.recycler.obtainByTag(i - this.viewer.lastIndex);
            reusedView = view2;
            BasePictureViewer basePictureViewer = this.viewer;
            basePictureViewer.pendingPosition--;
            if (this.viewer.pendingPosition <= 0) {
                this.viewer.pendingRefresh = false;
            }
        } else {
            view2 = this.recycler.obtain();
        }
        // reusedView was captured before this fallback, so a view inflated here after a failed
        // lookup still counts as fresh and gets its images loaded below.
        if (view2 == null) {
            view2 = this.viewer.inflater.inflate(R.layout.picture_detail_page_added_item, null);
        }
        // onPageScrolled and onPageScrollStateChanged cast this tag to Integer to find pages by
        // position, so every page view must carry it.
        view2.setTag(Integer.valueOf(i));
        AsyncMultiTransformImageView asyncMultiTransformImageView = (AsyncMultiTransformImageView) view2.findViewById(R.id.pic_item);
        asyncMultiTransformImageView.setViewPager(this.viewer.viewPager);
        asyncMultiTransformImageView.setOnGestureListener(this);
        asyncMultiTransformImageView.setOnDoubleTapListener(this);
        asyncMultiTransformImageView.setOnImageFlingListener(this);
        asyncMultiTransformImageView.setAnimationOverListener(this.viewer.animationOverListener);
        asyncMultiTransformImageView.setIsLongpressEnabled(true);
        AsyncMultiTransformImageView asyncMultiTransformImageView2 = (AsyncMultiTransformImageView) view2.findViewById(R.id.thumb);
        asyncMultiTransformImageView2.setViewPager(this.viewer.viewPager);
        asyncMultiTransformImageView2.setOnGestureListener(this);
        asyncMultiTransformImageView2.setOnDoubleTapListener(this);
        asyncMultiTransformImageView2.setOnImageFlingListener(this);
        asyncMultiTransformImageView2.setAnimationOverListener(this.viewer.animationOverListener);
        asyncMultiTransformImageView2.setIsLongpressEnabled(true);
        ((ViewGroup) view).addView(view2);
        // A view reused during a refresh keeps the images it already shows, so only fresh views
        // start loading.
        if (reusedView == null) {
            PhotoInfo photoInfo = getPhotoInfo(i);
            if (photoInfo != null && !photoInfo.compressed) {
                // A photo becomes compressed only when it has a url and the downloader already
                // holds a file for it; once true it is never recomputed here.
                photoInfo.compressed = (TextUtils.isEmpty(photoInfo.url) || AbsDownloader.getFile(photoInfo.url) == null) ? false : true;
            }
            loadThumbnail(view2, i);
            loadFullImage(view2, i);
        }
        return view2;
    }

    /**
     * Shows the thumbnail layer only for photos with a thumbPath that are neither original nor
     * compressed, centred and with transforms disabled so it cannot be zoomed.
     */
    private void loadThumbnail(View view, int i) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZepsRL2h0G4VQxmD9yJOLF4XtBCUh/E18KMbo264+nj/nXoaA12gNtfe", 0);
        PhotoInfo photoInfo = getPhotoInfo(i);
        if (photoInfo != null && !TextUtils.isEmpty(photoInfo.thumbPath) && !photoInfo.original && !photoInfo.compressed) {
            AsyncMultiTransformImageView asyncMultiTransformImageView = (AsyncMultiTransformImageView) view.findViewById(R.id.thumb);
            asyncMultiTransformImageView.setVisibility(View.VISIBLE);
            asyncMultiTransformImageView.setTransformEnabled(false);
            asyncMultiTransformImageView.setScaleType(ImageView.ScaleType.CENTER);
            if (!TextUtils.isEmpty(photoInfo.thumbPath)) {
                URLDrawable drawable = URLDrawable.getDrawable(photoInfo.thumbPath);
                // The drawable is attached when the thumbnail file is on disk or its status is
                // anything other than 1; otherwise the thumb view is made visible with no new
                // image.
                if (AbsDownloader.hasFile(photoInfo.thumbPath) || drawable.getStatus() != 1) {
                    drawable.downloadImediatly();
                    asyncMultiTransformImageView.setImageDrawable(drawable);
                }
            }
        }
    }

    public boolean isNetworkConnected() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZep9nUL3XQ7J4/NCocJP0TeEqLvXBKgkUAwcLBv2FlddJA==", 0);
        return this.networkConnected;
    }

    /**
     * Registers before reading isConnected so the flag starts from the current state instead of
     * waiting for the first change callback; release removes the same listener.
     */
    public void startNetworkMonitor() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZeqx/9xPC/P5NldhZ4R1W4m0g8E/J9598ILll3D7MrBTgg==", 0);
        NetworkState.getInstance().init();
        NetworkState.getInstance().addListener(this.networkListener);
        this.networkConnected = NetworkState.getInstance().isConnected();
    }

    /**
     * Starts the full-size load into the pic_item view when the photo has a url and shouldLoad
     * allows it.
     */
    private void loadFullImage(View view, int i) {
        boolean z;
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZepsRL2h0G4VQ5X4rqTKcCaK56tMQ6egXIMfiHAOITc6kQ==", 0);
        PhotoInfo photoInfo = getPhotoInfo(i);
        if (photoInfo != null && !TextUtils.isEmpty(photoInfo.url) && shouldLoad(photoInfo, i)) {
            AsyncMultiTransformImageView asyncMultiTransformImageView = (AsyncMultiTransformImageView) view.findViewById(R.id.pic_item);
            // Photos with sourceType 2 are shown fitted to the view with transforms disabled, and
            // never trigger the entry animation.
            if (photoInfo.sourceType == 2) {
                z = true;
            } else {
                z = false;
            }
            // Only the first call that reaches the current page posts ThumbnailTask; clearing
            // firstShow keeps later pages and reloads from animating again.
            if (this.firstShow && i == this.viewer.currentIndex && !z) {
                this.viewer.getHandler().post(new ThumbnailTask(this, asyncMultiTransformImageView));
                this.viewer.animatingOut = true;
                this.firstShow = false;
            }
            // The listener captures viewer.pendingExit as it is at this moment, not when the
            // download finishes.
            asyncMultiTransformImageView.setURLDrawableDownListener(new PhotoLoadListener(this, view, i, this.viewer.pendingExit));
            if (!z) {
                asyncMultiTransformImageView.setTransformEnabled(true);
            } else {
                asyncMultiTransformImageView.setTransformEnabled(false);
                asyncMultiTransformImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            asyncMultiTransformImageView.setBackgroundDrawable(null);
            asyncMultiTransformImageView.setImageURL(photoInfo.url);
            // The hint is shown only when a load has started and the last known network state is
            // connected.
            if (isNetworkConnected()) {
                this.viewer.showHintOnce();
            }
        }
    }

    /**
     * Decides whether a page's full image may load now: with preloadFlag 0 or an already checked
     * photo it always allows. Flag 1 allows the current and next page, 16 the current and
     * previous, 17 only the current, and any other value none. With currentIndex 4 and flag 1,
     * page 5 is allowed and page 3 is held back. An allowed photo is marked checked so later calls
     * skip the test.
     */
    boolean shouldLoad(PhotoInfo photoInfo, int i) {
        boolean z;
        boolean z2 = false;
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZeoMVXc9ja8DiyNpuW/OPh9tIMapWH0G1z8QOH0lTJeZBiqTPpFUu6lu", 0);
        if (this.viewer.preloadFlag != 0 && !photoInfo.checked) {
            switch (this.viewer.preloadFlag) {
                case 1:
                    if (i == this.viewer.currentIndex || i == this.viewer.currentIndex + 1) {
                        z = true;
                    } else {
                        z = false;
                    }
                    z2 = z;
                    break;
                case 16:
                    if (i == this.viewer.currentIndex || i == this.viewer.currentIndex - 1) {
                        z = true;
                    } else {
                        z = false;
                    }
                    z2 = z;
                    break;
                case 17:
                    if (i == this.viewer.currentIndex) {
                        z = true;
                    } else {
                        z = false;
                    }
                    z2 = z;
                    break;
            }
            // Held-back photos stay unchecked so that onPageScrolled can still load them when a
            // drag reaches them.
            if (z2) {
                photoInfo.checked = true;
            }
            return z2;
        }
        return true;
    }

    /**
     * Detaches the page and hands it to the pool, where instantiateItem can obtain it again for
     * another position.
     */
    @Override
    public void destroyItem(View view, int i, Object obj) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZeqwhwPfFAdu2pDwyNQLE+gxZLDM/Nm0RGPTIasjgUFAEXoaA12gNtfe", 0);
        ((ViewGroup) view).removeView((View) obj);
        this.recycler.recycle((View) obj);
    }

    @Override
    public void finishUpdate(View view) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZer0zmg1bOAtXhsBZlOtzht+ZaYvlFWX8sMuwhqtYI6VRw==", 0);
    }

    /**
     * Publishes the page the pager treats as current to the viewer as pageRoot.
     */
    @Override
    public void setPrimaryItem(View view, int i, Object obj) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZeqx/9xPC/P5NnuzFuq+fZxZ+Hr24Y2PX/1jOnt3iwYqvLKKtQ8cdGwG", 0);
        this.viewer.pageRoot = (View) obj;
    }

    /**
     * instantiateItem returns the page view itself as the item key, so identity comparison is
     * enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object obj) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZeoMVXc9ja8Di91nqk1/e3VWctIunoKwSm3SJDeJSZMWdETm5KOrHbG5", 0);
        return view == obj;
    }

    /**
     * No adapter state is saved, and restoreState below ignores what it is given.
     */
    @Override
    public Parcelable saveState() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZepo6lFLJ8UXZx6KOGJAxH88nivA/P4xVL0=", 0);
        return null;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZerOijNzAUNLo7o6wykMQrrYgWrxNKZzwfksgWkeMHNAzSOEfn0RBYRgLnG2Qkf/STM=", 0);
    }

    /**
     * Completes the deferred loads left by shouldLoad while the user is dragging.
     */
    @Override
    public void onPageScrolled(int i, float f, int i2) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZeqk42YhIvDXqkhdZfCmilqo+RVpU4B8TZlLgAYefTvTVjek9CUA2W9D", 0);
        if (this.scrollState == 1 && this.viewer.preloadFlag != 0) {
            // Dragging forward reports the current position with a positive pixel offset, so the
            // next page is loaded; with currentIndex 4, i is 4 and page 5 is loaded.
            if (i == this.viewer.currentIndex && i2 > 0) {
                PhotoInfo photoInfo = getPhotoInfo(i + 1);
                if (photoInfo != null && !photoInfo.checked) {
                    int childCount = this.viewer.viewPager.getChildCount();
                    for (int i3 = 0; i3 < childCount; i3++) {
                        View childAt = this.viewer.viewPager.getChildAt(i3);
                        if (((Integer) childAt.getTag()).intValue() == i + 1) {
                            // checked is set before loadFullImage so that its shouldLoad check
                            // passes for this page.
                            photoInfo.checked = true;
                            loadFullImage(childAt, i + 1);
                        }
                    }
                }
            } else if (i == this.viewer.currentIndex - 1) {
                // Dragging backward reports the previous page's position; with currentIndex 4, i
                // is 3 and page 3 is loaded if it was held back.
                PhotoInfo photoInfo2 = getPhotoInfo(i);
                if (photoInfo2 != null && !photoInfo2.checked) {
                    int childCount2 = this.viewer.viewPager.getChildCount();
                    for (int i4 = 0; i4 < childCount2; i4++) {
                        View childAt2 = this.viewer.viewPager.getChildAt(i4);
                        if (((Integer) childAt2.getTag()).intValue() == i) {
                            photoInfo2.checked = true;
                            loadFullImage(childAt2, i);
                        }
                    }
                }
            }
        }
    }

    /**
     * currentIndex is the value shouldLoad, onPageScrolled and ThumbnailTask compare against, so
     * it is updated before the viewer refreshes.
     */
    @Override
    public void onPageSelected(int i) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZeqk42YhIvDXquugV+lSbXDBFPvLocX1nCOeK8D8/jFUvQ==", 0);
        this.viewer.currentIndex = i;
        this.viewer.refreshPage();
        this.viewer.onDisplayReady();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZeqk42YhIvDXqkhdZfCmilqosdqbFQC+uMaHXwn0MRlsPDek9CUA2W9D", 0);
        this.scrollState = i;
        // On state 0 every page except the current item that has a drawable is reset, so pages
        // swiped away reopen without their previous zoom or pan.
        if (i == 0) {
            int childCount = this.viewer.viewPager.getChildCount();
            int currentItem = this.viewer.viewPager.getCurrentItem();
            for (int i2 = 0; i2 < childCount; i2++) {
                View childAt = this.viewer.viewPager.getChildAt(i2);
                if (((Integer) childAt.getTag()).intValue() != currentItem) {
                    AsyncMultiTransformImageView asyncMultiTransformImageView = (AsyncMultiTransformImageView) childAt.findViewById(R.id.pic_item);
                    if (asyncMultiTransformImageView != null && asyncMultiTransformImageView.getDrawable() != null) {
                        asyncMultiTransformImageView.resetTransform();
                    }
                }
            }
        }
    }

    /**
     * Returns false to leave this event unhandled; the other gesture callbacks below do the same
     * except onSingleTapConfirmed.
     */
    @Override
    public boolean onShowPress(MotionEvent motionEvent) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZeqk42YhIvDXqq9ZRqAcgxke/EEa99edyw0=", 0);
        return false;
    }

    @Override
    public boolean onUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZeqk42YhIvDXqjX2tc0QvLPf2doct3jAoU2eK8D8/jFUvQ==", 0);
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZeqk42YhIvDXqpKTjTMVP2TTKUI35epYcvyuY/vDYjtZVi7CGq1gjpVH", 0);
        return false;
    }

    @Override
    public boolean onLongPress(MotionEvent motionEvent) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZeqk42YhIvDXqhyZxQHC41IH4uJLzAJ3H3/Qykrg4EvDbw==", 0);
        return false;
    }

    /**
     * A confirmed single tap closes the viewer with its exit animation and consumes the event.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZeqk42YhIvDXqpKTjTMVP2TTLBV7YLKx6A3XOn6VKW2unfxBGvfXncsN", 0);
        this.viewer.exitWithAnimation();
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZeqk42YhIvDXqq95wqDJld02H5bpvEtyWZbQykrg4EvDbw==", 0);
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZeqk42YhIvDXqq95wqDJld02aiM3aHgM1S01PCPFgGPOaDek9CUA2W9D", 0);
        return false;
    }

    @Override
    public void onFling() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZeqk42YhIvDXqk7SnNsFLvMcsQ0vRwHjNB1MliolrekKHw==", 0);
    }

    @Override
    public void onFlingEnd() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZeqk42YhIvDXqk7SnNsFLvMcsQ0vRwHjNB0szgtMX8U9Jg==", 0);
    }
}
