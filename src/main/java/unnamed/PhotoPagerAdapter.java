/*
 * Supplies the picture viewer's pages. Each page is a preview layout, reused from a recycler or
 * newly inflated, whose image and thumbnail views get this adapter as their gesture, double-tap
 * and fling listener. A page can show a low-resolution thumbnail while the full image loads from
 * its url. The viewer's transitionMode limits which pages load when they are created; the others
 * load from onPageScrolled when the user drags toward them. Pages carry their position as an
 * Integer tag, which the scroll callbacks use to find them. State is shared with the viewer
 * through its photos, currentIndex, currentView and preload fields.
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
import com.tencent.mobileqq.transfile.AbsDownloader;
import com.tencent.mobileqq.troop.ablum.data.PhotoInfo;
import com.tencent.mobileqq.troop.ablum.preview.AsyncMultiTransformImageView;
import com.tencent.mobileqq.troop.ablum.preview.BasePictureViewer;
import com.tencent.mobileqq.troop.ablum.preview.MultiTransformImgPositionController;
import com.tencent.mobileqq.troop.ablum.preview.ViewPager;
import com.tencent.mobileqq.troop.ablum.util.NetworkState;

public class PhotoPagerAdapter extends ViewPager.PagerAdapter implements MultiTransformImgPositionController.OnDoubleTapListener, MultiTransformImgPositionController.OnGestureListener, MultiTransformImgPositionController.OnImageFlingListener, ViewPager.OnPageChangeListener {
    /**
     * Set by registerNetworkListener and afterwards by PagerNetworkListener; it is false until
     * registration. When it is true, loadImage calls notifyImageLoaded after starting a load.
     */
    boolean networkAvailable;
    /**
     * A pool of detached pages. destroyItem fills it, and instantiateItem takes from it either by
     * tag in preload mode or without a tag otherwise.
     */
    private ViewRecycler viewRecycler = new ViewRecycler(this);
    /**
     * The latest pager scroll state. onPageScrolled loads deferred pages only while it is 1, and a
     * change to 0 resets the zoom of pages that are not current.
     */
    private int scrollState = 0;
    /**
     * Set to true by the constructor and cleared the first time loadImage starts a transformable
     * current page, so ShowCutImageRunnable is posted only once.
     */
    boolean firstLoad = false;
    NetworkState.NetworkStateListener networkListener = new PagerNetworkListener(this);
    BasePictureViewer viewer;
    Animation hideAnimation;

    public PhotoPagerAdapter(BasePictureViewer viewer) {
        this.firstLoad = true;
        this.viewer = viewer;
        // The viewer serves as the Context for loading the hide animation.
        this.hideAnimation = AnimationUtils.loadAnimation(viewer, R.anim.tobottom);
    }

    public void clearRecycledViews() {
        viewRecycler.clear();
    }

    public int getScrollState() {
        return scrollState;
    }

    @Override
    public int getCount() {
        // A null photos array means zero pages.
        return viewer.photos == null ? 0 : viewer.photos.length;
    }

    @Override
    public int getItemPosition(Object obj) {
        return -2;
    }

    public PhotoInfo getPhotoInfo(int i) {
        // An index out of range, such as currentIndex + 1 on the last page, returns null instead
        // of throwing, and the callers here check for null.
        if (viewer.photos == null || i < 0 || i >= viewer.photos.length) {
            return null;
        }
        return viewer.photos[i];
    }

    @Override
    public void startUpdate(View view) {

    }

    @Override
    public Object instantiateItem(View view, int position) {
        View preloadedView;
        View itemView;
        // In preload mode, while preloadCount is positive, the page is taken from the recycler by
        // the tag position - preloadOffset. For example, offset 3 and position 5 look up tag 2.
        // Each call uses up one count, and at zero preloaded is cleared so later pages take the
        // plain path. A non-null preloadedView marks the page as already filled, so loading below
        // is skipped.
        if (viewer.preloaded && viewer.preloadCount > 0) {
            itemView = viewRecycler.takeByTag(position - viewer.preloadOffset);
            viewer.preloadCount--;
            if (viewer.preloadCount <= 0) {
                viewer.preloaded = false;
                preloadedView = itemView;
            } else {
                preloadedView = itemView;
            }
        } else {
            // On the normal path, any recycled page is taken, or null when the pool is empty.
            // preloadedView stays null, so the page gets loaded.
            itemView = viewRecycler.obtain();
            preloadedView = null;
        }
        // If the preload lookup missed, preloadedView is null as well, so the newly inflated page
        // is still loaded below.
        if (itemView == null) { //兼容上面这段代码的fallback
            itemView = viewer.inflater.inflate(R.layout.preview, null);
        }
        // The tag is overwritten with this position. onPageScrolled and onPageScrollStateChanged
        // cast each child's tag to Integer, so every page added must carry one.
        itemView.setTag(Integer.valueOf(position));
        // Both views get the same listeners, and both report their animation events to the
        // viewer's animationOverListener.
        AsyncMultiTransformImageView imageView = (AsyncMultiTransformImageView) itemView.findViewById(R.id.image);
        imageView.setViewPager(viewer.viewPager);
        imageView.setOnGestureListener(this);
        imageView.setOnDoubleTapListener(this);
        imageView.setOnImageFlingListener(this);
        imageView.setAnimationOverListener(viewer.animationOverListener);
        imageView.setIsLongpressEnabled(true);
        AsyncMultiTransformImageView thumbnailView = (AsyncMultiTransformImageView) itemView.findViewById(R.id.thumbnail);
        thumbnailView.setViewPager(viewer.viewPager);
        thumbnailView.setOnGestureListener(this);
        thumbnailView.setOnDoubleTapListener(this);
        thumbnailView.setOnImageFlingListener(this);
        thumbnailView.setAnimationOverListener(viewer.animationOverListener);
        thumbnailView.setIsLongpressEnabled(true);
        ((ViewGroup) view).addView(itemView);
        if (preloadedView == null) {
            PhotoInfo photoInfo = getPhotoInfo(position);
            // cached is recomputed only while it is false. It becomes true when the url is
            // non-empty and the downloader already has the file, and a cached photo skips the
            // thumbnail.
            if (photoInfo != null && !photoInfo.cached) {
                photoInfo.cached = !TextUtils.isEmpty(photoInfo.url) && AbsDownloader.getFile(photoInfo.url) != null;
            }
            loadThumbnail(itemView, position);
            loadImage(itemView, position);
        }
        return itemView;
    }

    /**
     * Shows the photoUrl image centered and unscaled in the thumbnail view, with transforms off.
     * This happens only for photos that are neither skipped nor cached.
     */
    private void loadThumbnail(View view, int i) {
        PhotoInfo photoInfo = getPhotoInfo(i);
        if (photoInfo != null && !TextUtils.isEmpty(photoInfo.photoUrl) && !photoInfo.skipped && !photoInfo.cached) {
            AsyncMultiTransformImageView thumbnailView = (AsyncMultiTransformImageView) view.findViewById(R.id.thumbnail);
            thumbnailView.setVisibility(View.VISIBLE);
            thumbnailView.setTransformEnabled(false);
            thumbnailView.setScaleType(ImageView.ScaleType.CENTER);
            if (!TextUtils.isEmpty(photoInfo.photoUrl)) {
                URLDrawable drawable = URLDrawable.getDrawable(photoInfo.photoUrl);
                // The drawable is started and set when its file is already on disk or its status
                // is anything but 1. Otherwise the thumbnail view is made visible but gets no new
                // drawable.
                if (AbsDownloader.hasFile(photoInfo.photoUrl) || drawable.getStatus() != 1) {
                    drawable.downloadImediatly();
                    thumbnailView.setImageDrawable(drawable);
                }
            }
        }
    }

    public boolean isNetworkAvailable() {
        return networkAvailable;
    }

    public void registerNetworkListener() {
        // The listener is added before the flag is seeded from the current state, so a load made
        // right after registration sees the real availability. Later changes arrive through
        // networkListener.
        NetworkState.getInstance().reset();
        NetworkState.getInstance().addListener(this.networkListener);
        this.networkAvailable = NetworkState.getInstance().isAvailable();
    }

    /**
     * Loads the full image only when the url is non-empty and shouldPreload allows it. Otherwise
     * the page keeps just its thumbnail until onPageScrolled loads it.
     */
    private void loadImage(View view, int i) {
        PhotoInfo photoInfo = getPhotoInfo(i);
        if (photoInfo != null && !TextUtils.isEmpty(photoInfo.url) && shouldPreload(photoInfo, i)) {
            AsyncMultiTransformImageView imageView = (AsyncMultiTransformImageView) view.findViewById(R.id.image);
            // Photos of type 2 are shown fit-center with transforms off, and all other photos get
            // transforms on.
            boolean noTransform = photoInfo.type == 2;
            // Only the first transformable load of the current page posts ShowCutImageRunnable to
            // the content view, so the runnable runs on a later pass of the main thread. animating
            // stays true until the animation-start callback clears it.
            if (firstLoad && i == viewer.currentIndex && !noTransform) {
                viewer.getContentView().post(new ShowCutImageRunnable(this, imageView));
                viewer.animating = true;
                firstLoad = false;
            }
            // The listener is given the page view, its index and the viewer's progressId.
            imageView.setURLDrawableDownListener(new PhotoLoadListener(this, view, i, viewer.progressId));
            if (!noTransform) {
                imageView.setTransformEnabled(true);
            } else {
                imageView.setTransformEnabled(false);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            imageView.setBackgroundDrawable(null);
            imageView.setImageURL(photoInfo.url);
            if (isNetworkAvailable()) {
                viewer.notifyImageLoaded();
            }
        }
    }

    /**
     * Returns true at once when transitionMode is 0 or the photo is already marked loaded.
     * Otherwise, mode 1 allows the current and next index, mode 16 the current and previous index,
     * mode 17 only the current index, and any other mode none; an allowed photo is marked loaded.
     * For example, mode 1 with currentIndex 4 loads pages 4 and 5 when they are created, and page
     * 3 waits for onPageScrolled.
     */
    boolean shouldPreload(PhotoInfo photoInfo, int i) {
        boolean preload = false;
        if (viewer.transitionMode != 0 && !photoInfo.loaded) {
            switch (viewer.transitionMode) {
                case 1:
                    if (i == viewer.currentIndex || i == viewer.currentIndex + 1) {
                        preload = true;
                    }
                    break;
                case 16:
                    if (i == viewer.currentIndex || i == viewer.currentIndex - 1) {
                        preload = true;
                    }
                    break;
                case 17:
                    if (i == viewer.currentIndex) {
                        preload = true;
                    }
                    break;
                default:
                    break;
            }
            if (preload) {
                photoInfo.loaded = true;
            }
        } else {
            preload = true;
        }
        return preload;
    }

    /**
     * The removed page goes into the recycler so instantiateItem can reuse it.
     */
    @Override
    public void destroyItem(View viewGroup, int i, Object obj) {
        ((ViewGroup) viewGroup).removeView((View) obj);
        viewRecycler.recycle((View) obj);
    }

    @Override
    public void finishUpdate(View view) {

    }

    @Override
    public void setPrimaryItem(View view, int i, Object obj) {
        // AnimationOverCallback reads currentView to show that page's indicator.
        viewer.currentView = (View) obj;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the page view itself as the key object, so identity is the
        // match.
        return view == obj;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {

    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        // This runs only while the scroll state is 1 and transitionMode is non-zero. A positive
        // pixel offset at currentIndex means the next page is coming into view, and position
        // currentIndex - 1 means the previous one is. For example, with currentIndex 4 in mode 17,
        // dragging toward page 5 reports position 4 and loads page 5.
        if (scrollState == 1 && viewer.transitionMode != 0) {
            if (i == viewer.currentIndex && i2 > 0) {
                PhotoInfo photoInfo = getPhotoInfo(i + 1);
                if (photoInfo != null && !photoInfo.loaded) {
                    int childCount = viewer.viewPager.getChildCount();
                    for (int index = 0; index < childCount; index++) {
                        View childAt = viewer.viewPager.getChildAt(index);
                        // Child pages are matched by their Integer position tag, not by their
                        // index among the pager's children.
                        if (((Integer) childAt.getTag()).intValue() == i + 1) {
                            // loaded is set before loadImage so that shouldPreload inside it
                            // returns true. In mode 17 it would otherwise refuse every index
                            // except the current one.
                            photoInfo.loaded = true;
                            loadImage(childAt, i + 1);
                        }
                    }
                }
            } else if (i == viewer.currentIndex - 1) {
                PhotoInfo photoInfo2 = getPhotoInfo(i);
                if (photoInfo2 != null && !photoInfo2.loaded) {
                    int childCount = viewer.viewPager.getChildCount();
                    for (int index = 0; index < childCount; index++) {
                        View childAt2 = viewer.viewPager.getChildAt(index);
                        if (((Integer) childAt2.getTag()).intValue() == i) {
                            photoInfo2.loaded = true;
                            loadImage(childAt2, i);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPageSelected(int i) {
        // The viewer's index is updated first, so updateIndicator and refreshPage run after it has
        // changed.
        viewer.currentIndex = i;
        viewer.updateIndicator();
        viewer.refreshPage();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // When scrolling ends (state 0), every page other than the current item that has a
        // drawable has its zoom reset, so a page swiped away and back is shown unzoomed.
        scrollState = i;
        if (i == 0) {
            int childCount = viewer.viewPager.getChildCount();
            int currentItem = viewer.viewPager.getCurrentItem();
            for (int i2 = 0; i2 < childCount; i2++) {
                View childAt = viewer.viewPager.getChildAt(i2);
                if (((Integer) childAt.getTag()).intValue() != currentItem) {
                    AsyncMultiTransformImageView asyncMultiTransformImageView = (AsyncMultiTransformImageView) childAt.findViewById(R.id.image);
                    if (!(asyncMultiTransformImageView == null || asyncMultiTransformImageView.getDrawable() == null)) {
                        asyncMultiTransformImageView.resetZoom();
                    }
                }
            }
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onShowPress(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // A confirmed single tap toggles the viewer's bars and consumes the event. The other
        // gesture callbacks return false and leave events unhandled here.
        viewer.toggleBars();
        return true;
    }

    @Override
    public boolean onLongPress(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onFlingEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onFlingStart() {
    }

    @Override
    public void onFlingEnd() {
    }
}
