/*
 * Shows a list of photos in a full-screen pager activity that subclasses extend through
 * onPhotoShown, onDisplayReady and the top and bottom containers. onCreate fills the photo list,
 * start index and flags from saved state or intent extras, then builds the views, then attaches a
 * PictureViewerAdapter as both pager adapter and page-change listener. On each refresh a position
 * indicator in the bottom bar is updated and hidden again after a delay by posting hideBarTask on
 * the shared handler. Back presses run an exit animation before the activity closes. Outside
 * callback classes reach private views and state through the static accessors and public fields.
 */
package com.tencent.mobileqq.troop.ablum.preview;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.pluginsdk.PluginActivity;
import com.tencent.mobileqq.troop.ablum.data.PhotoInfo;
import com.tencent.mobileqq.troop.ablum.util.NetworkState;
import com.tencent.mobileqq.troop.ablum.util.ViscousFluidInterpolator;
import com.tencent.mobileqq.widget.QQToast;
import com.tencent.qphone.base.util.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ExitAnimationListener;
import unnamed.FadeOutRunnable;
import unnamed.ViewerAnimationListener;
import unnamed.ViewerAnimationOverListener;
import unnamed.ViewerHandler;
import unnamed.PictureViewerAdapter;

/**
 * Subclasses must implement onPhotoShown, called from refreshPage for a valid index, and
 * onDisplayReady.
 */
public abstract class BasePictureViewer extends PluginActivity {
    /**
     * Delay in milliseconds between a counter update and posting hideBarTask.
     */
    public static final int MAX_HIDE_DELAY = 1000;
    public static final String TAG = BasePictureViewer.class.getSimpleName();
    /**
     * Set in initViews; stays null until then.
     */
    public LayoutInflater inflater;
    /**
     * Page view whose R.id.pic_item child is used for matrix reads, matrix resets and the back
     * animation. It is not assigned anywhere in this class. When it is null, animateClose finishes
     * at once.
     */
    public View pageRoot;
    protected PictureViewerAdapter pagerAdapter;
    /**
     * Stays null when neither the extras nor the saved state carry a "picturelist".
     */
    public PhotoInfo[] photos;
    /**
     * Copied from the "preload_flag" extra, or forced to 17 when the network type is 3. It is
     * saved and restored unchanged.
     */
    public int preloadFlag;
    /**
     * Chooses the counter style in updateCounter. It is set from photos.length on first launch but
     * read back from "photo_count" on restore.
     */
    protected int photoCount;
    protected int selectedPictureNum;
    /**
     * Set to true once either exit animation has started.
     */
    public boolean animatingOut;
    protected Matrix transformMatrix = null;
    private LinearLayout topContainer;
    private LinearLayout bottomContainer;
    private View backgroundView;
    private RelativeLayout bottomBar;
    private DotNumberView dotView;
    private TextView counterText;
    /**
     * Used once by fadeInBackground; the fade-out animation is only exposed through
     * getFadeOutAnimation.
     */
    private Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
    private Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
    /**
     * Set to true on every resume; cleared in onPause only while the window still has focus.
     */
    protected boolean isActive = true;
    public int mode = 0;
    /**
     * Pager position and index into photos. It is range-checked before any use in refreshPage and
     * getPhoto.
     */
    public int currentIndex = 0;
    public ViewPager viewPager;
    private boolean showMenu = true;
    /**
     * When false, exitWithAnimation always takes the animateClose path.
     */
    protected boolean needBackAnimation = true;
    public boolean pendingRefresh = false;
    public boolean pendingExit = false;
    public int pendingPosition = 0;
    public int lastIndex = 0;
    protected boolean hintShown = false;
    /**
     * When set, pages going back to the pool keep their images.
     */
    public boolean keepImages = false;
    /**
     * Only one instance is ever pending, because scheduleBarHide removes it before posting it
     * again.
     */
    Runnable hideBarTask = new FadeOutRunnable(this);
    /**
     * Handed to the centre image view just before startBackAnimation.
     */
    public MultiTransformImageView.AnimationOverListener animationOverListener = new ViewerAnimationOverListener(
            this);
    /**
     * Every callback and message queued here is removed in onDestroy, so a pending hideBarTask
     * cannot run after destroy.
     */
    protected Handler handler = new ViewerHandler(this);

    /**
     * 供外部回调类访问私有成员
     */
    public static View getBackgroundView(BasePictureViewer viewer) {
        return viewer.backgroundView;
    }

    public static Animation getFadeOutAnimation(BasePictureViewer viewer) {
        return viewer.fadeOutAnimation;
    }

    public static RelativeLayout getBottomBar(BasePictureViewer viewer) {
        return viewer.bottomBar;
    }

    /**
     * Exposes the private isCurrentPhotoSelectable to outside callback classes.
     */
    public static boolean checkCurrentPhotoSelectable(BasePictureViewer viewer) {
        return viewer.isCurrentPhotoSelectable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+tzOaG/7oLu8QxmumP6/1oOeK8D8/jFUvQ==", 0);
        super.onCreate(savedInstanceState);
        // Saved state wins over the intent extras, so a recreated activity keeps the page the user
        // had reached instead of the launch index.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            readArguments(getIntent().getExtras());
        }
        // initViews must run before setupViewPager, which reads backgroundView and viewPager and
        // needs currentIndex to be set already.
        initViews();
        setupViewPager();
    }

    /**
     * 读取参数
     */
    protected void readArguments(Bundle extras) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+s7DA1KOGhYQwf/nXRv3IGqXoeisgJhWIA==", 0);
        // Network type 3 overrides any "preload_flag" the caller passed.
        int networkType = NetworkState.getInstance().getNetworkType();
        if (networkType == 3) {
            preloadFlag = 17;
        } else {
            preloadFlag = extras.getInt("preload_flag", 0);
        }
        showMenu = extras.getBoolean("show_menu", true);
        this.mode = extras.getInt("mode");
        currentIndex = extras.getInt("curindex");
        // A missing list leaves photos null and photoCount at 0. refreshPage then skips the
        // counter and onPhotoShown.
        ArrayList<PhotoInfo> photoList = extras
                .getParcelableArrayList("picturelist");
        if (photoList != null) {
            photos = photoList.toArray(new PhotoInfo[0]);
        }
        if (photos != null) {
            photoCount = photos.length;
        }
        // Defaults to 0 when the caller omits it.
        selectedPictureNum = extras.getInt("select_picture_num");

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+n9YMfW42KZa4qqo/+I+e4/cohwbjBH8AhWwHOv9CRjt", 0);
        super.onSaveInstanceState(outState);
        // Keys match those read in readArguments and restoreState. "photo_count" and
        // "need_back_animation" are written only here.
        outState.putInt("preload_flag", preloadFlag);
        outState.putBoolean("show_menu", showMenu);
        outState.putInt("curindex", currentIndex);
        outState.putInt("mode", mode);
        if (photos != null) {
            // Arrays.asList gives a fixed-size view, so it is copied into the ArrayList type that
            // putParcelableArrayList requires.
            List<PhotoInfo> photoList = Arrays.asList(photos);
            outState.putParcelableArrayList("picturelist", new ArrayList<PhotoInfo>(photoList));
        }
        outState.putInt("photo_count", photoCount);
        outState.putBoolean("need_back_animation",
                needBackAnimation);
    }

    /**
     * 恢复状态
     */
    protected void restoreState(Bundle savedInstanceState) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+h8A6yBInJrCDwRnEPvseVGXoeisgJhWIA==", 0);
        // Keys are read without defaults, so a missing key yields 0 or false. For example,
        // showMenu becomes false here, whereas readArguments defaults it to true.
        preloadFlag = savedInstanceState.getInt("preload_flag");
        showMenu = savedInstanceState.getBoolean("show_menu");
        currentIndex = savedInstanceState
                .getInt("curindex");
        mode = savedInstanceState.getInt("mode");
        ArrayList<PhotoInfo> photoList = savedInstanceState
                .getParcelableArrayList("picturelist");
        if (photoList != null) {
            photos = photoList.toArray(new PhotoInfo[0]);
        }
        photoCount = savedInstanceState
                .getInt("photo_count");
        // Only restore reads this flag, so on first launch the field keeps its default of true.
        needBackAnimation = savedInstanceState
                .getBoolean("need_back_animation");
    }

    @Override
    public void onResume() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+qdY+A0dATBEix8R45us2JM=", 0);
        super.onResume();

        // refreshPage runs on every resume, including the first one after onCreate, so the counter
        // and onPhotoShown fire once per resume.
        isActive = true;
        refreshPage();
    }

    /**
     * 初始化界面
     */
    protected void initViews() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+oDRHEAK8miBnivA/P4xVL0=", 0);
        inflater = LayoutInflater.from(this);
        // The content view must be set before any findViewById below.
        setContentView(R.layout.question_activity_picture_viewer);
        backgroundView = findViewById(R.id.piv_background);
        viewPager = (ViewPager) findViewById(R.id.piv_view_pager);
        // Puts a 30-pixel gap between neighbouring pages while swiping.
        viewPager.setPageMargin(30);
        topContainer = (LinearLayout) findViewById(R.id.piv_top_bar);
        bottomContainer = (LinearLayout) findViewById(R.id.piv_bottom_bar);

        bottomBar = (RelativeLayout) findViewById(R.id.question_choice_picture_preview_bottom_bar);
        // Starts hidden; updateCounter shows it once a valid index is refreshed.
        bottomBar.setVisibility(View.INVISIBLE);
        dotView = (DotNumberView) findViewById(R.id.question_choice_picture_preview_bottom_bar_dot_numbers);
        counterText = (TextView) findViewById(R.id.question_choice_picture_preview_bottom_bar_counter);
    }

    /**
     * 添加到顶部控件
     */
    protected void addToTopContainer(View view) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+m+W2DnP/NJLUJYZnhmmNroKyldOg42gnw==", 0);
        // The null checks make a call before initViews, or with a null view, a no-op.
        if (topContainer != null && view != null) {
            // Each added view is appended after earlier ones, filling the width and wrapping its
            // height.
            topContainer.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 添加到底部控件
     */
    protected void addToBottomContainer(View view) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+jkjeAO2TPLQUJYZnhmmNroKyldOg42gnw==", 0);
        if (bottomContainer != null && view != null) {
            bottomContainer.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 修改底部控件的 bottomMargin
     */
    protected void setBottomMargin(int margin) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+nkOCKJ4I8GW27Yau54spA2clSRPQo/dDsP+sF54ZEwg", 0);
        if (bottomBar != null) {
            // Assumes the bar's parent gives it margin-aware layout params. setLayoutParams
            // reapplies them so the new margin takes effect.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomBar
                    .getLayoutParams();
            params.bottomMargin = margin;
            bottomBar.setLayoutParams(params);
        }
    }

    /**
     * 设置ViewPager
     */
    protected void setupViewPager() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+qKAoCtA8KoaS+yslNrarl4=", 0);
        fadeInBackground();
        // The adapter is created after the background fade starts and is also registered for page
        // changes, so swipes reach it.
        pagerAdapter = new PictureViewerAdapter(this);
        pagerAdapter.startNetworkMonitor();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pagerAdapter);
        // Set after the adapter is attached, so the saved or passed index can be applied to
        // existing pages.
        viewPager.setCurrentItem(currentIndex);
    }

    /**
     * 显示提示信息（只显示一次）
     */
    public void showHintOnce() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+pdLNBnXFeCh8LGsOvUvAib9AtBzf2i9nA==", 0);
        // Shows the toast on the first call only. hintShown is not saved, so a recreated activity
        // can show it again.
        if (!hintShown) {
            hintShown = true;
            QQToast.makeText(BaseApplication.getContext(), R.string.question_choice_picture_preview_hint,
                    Toast.LENGTH_SHORT).show();
        }
    }

    protected abstract void onPhotoShown();

    /**
     * 背景淡入动画
     */
    private void fadeInBackground() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+scp6nT2uDq63WJcamQPnkp7JpOF7ZgEWQ==", 0);
        // Fades in only when the background is not already visible. The listener is attached to
        // the same animation object that was just started.
        if (backgroundView.getVisibility() != View.VISIBLE) {
            fadeInAnimation
                    .setDuration(300L);
            backgroundView.startAnimation(fadeInAnimation);
            fadeInAnimation.setAnimationListener(new ViewerAnimationListener(this));
        }
    }

    /**
     * 调度底部 bar 隐藏
     */
    private void scheduleBarHide() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+glQ22OyiMxsf9skpCwgDVlvG7K9W0XFRg==", 0);
        // Cancels any running fade on the bar and restarts the timer. For example, updates at 0 ms
        // and 600 ms hide the bar at about 1600 ms, not at 1000 ms.
        bottomBar.clearAnimation();
        getHandler().removeCallbacks(hideBarTask);
        getHandler().postDelayed(hideBarTask, MAX_HIDE_DELAY);
    }

    /**
     * 刷新页面
     */
    public void refreshPage() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+kaG8gfpN+/oAmAeegC8/aI=", 0);
        // A null list or an index outside 0..length-1 skips both the counter update and
        // onPhotoShown.
        if (photos != null && currentIndex < photos.length && currentIndex >= 0) {
            updateCounter(currentIndex, photoCount);
            onPhotoShown();
        }
    }

    /**
     * 计数控件是否能用
     */
    protected boolean isCounterEnabled() {
        // Returning false keeps the bottom bar invisible on every refresh.
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+pu91mZ/D8ZaJO2at6NELTE0zmfvzEHiVA==", 0);
        return true;
    }

    /**
     * 更新计数控件
     */
    private void updateCounter(int index, int count) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+smIkfOPTCmHEov7OSail8jurJNiM/RmnZ4rwPz+MVS9", 0);
        if (isCounterEnabled()) {
            // A count of 0 or 1 hides both indicators, 2 to 9 shows dots, and 10 or more shows
            // text. For example, index 4 with count 12 gives "5 / 12". The bar is still shown and
            // its hide timer still scheduled even when both indicators are hidden.
            if (count <= 1) {
                counterText.setVisibility(View.GONE);
                dotView.setVisibility(View.GONE);
            } else if (count > 1
                    && count <= 9) {
                counterText.setVisibility(View.GONE);
                dotView.setVisibility(View.VISIBLE);
                dotView.setDotImage(index, count);
            } else {
                dotView.setVisibility(View.GONE);
                counterText.setVisibility(View.VISIBLE);
                String text = (index + 1) + " / " + count;
                counterText.setText(text);
            }
            scheduleBarHide();
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+iz2ss4bYEDnW/i/28Rgst4OSHB26IaGBWVsWjHuUbc0", 0);
        return super.onKeyLongPress(keyCode, event);
    }

    /**
     * Never returns null: an out-of-range position or a missing list yields a new empty PhotoInfo.
     */
    public PhotoInfo getPhoto(int position) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+rqvUdIZBkrGJ1Gmmyyrdg3D/rBeeGRMIA==", 0);
        if (photos != null && position < photos.length && position >= 0) {
            return photos[position];
        }
        return new PhotoInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    final Intent data) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+oIZV0WPQaKceURTtLvjzpGmfX/UZgV+AJKjFS7WKIK3nivA/P4xVL0=", 0);
        // Cancelled results return here and are not passed to super.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // No request code is handled locally, so every non-cancelled result goes to the
        // superclass.
        switch (requestCode) {
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 获取当前图片的矩阵
     */
    protected Matrix getCurrentImageMatrix() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+mzsNtyj07ZS6m6s7kV0zl67zKSKDfTimw==", 0);
        // Returns null when there is no current page or it has no pic_item view.
        if (pageRoot != null) {
            AsyncMultiTransformImageView centerView = (AsyncMultiTransformImageView) pageRoot
                    .findViewById(R.id.pic_item);
            if (centerView != null) {
                return centerView.getCurrentMatrix();
            }
        }
        return null;
    }

    @Override
    public void onPause() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+oY6h2afmap8zFGxyq7KRQ0=", 0);
        // Without window focus, isActive keeps its value across the pause.
        if (hasWindowFocus()) {
            isActive = false;
        }
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+v43l+V3xfWpZXmW+sqcgeM1flTSBeKqQC7CGq1gjpVH", 0);
        // Without window focus every key returns false and is not passed to super.
        boolean result = false;
        if (hasWindowFocus()) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Back is consumed here, so the activity closes through the exit animation
                    // rather than the default handling.
                    exitWithAnimation();
                    result = true;
                    break;
                default:
                    result = super.onKeyDown(keyCode, event);
                    break;
            }
        }
        return result;
    }

    @Override
    public void onDestroy() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+vyhDWLVQnXCXkrPH4Hit0U=", 0);
        // The adapter is released before the handler is cleared, then the superclass destroy runs
        // last.
        if (pagerAdapter != null) {
            pagerAdapter.release();
        }
        getHandler().removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 当前图片是否可选
     */
    private boolean isCurrentPhotoSelectable() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+snxw2eCKfKdJX7wh704mqAgLTyMDE3KZA==", 0);
        // Selectable when either the original or compressed flag is set. For an out-of-range
        // index, the blank PhotoInfo from getPhoto decides.
        PhotoInfo photoinfo = getPhoto(currentIndex);
        if (photoinfo != null
                && (photoinfo.original || photoinfo.compressed)) {
            return true;
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+p5UGqG4rcYBtl1KbiHglimyP6ry7/+xgtXs0o7nQwNB/Ds5Es4IypU=", 0);
        super.onConfigurationChanged(newConfig);
        if (pageRoot != null) {
            AsyncMultiTransformImageView centerView = (AsyncMultiTransformImageView) pageRoot
                    .findViewById(R.id.pic_item);
            if (centerView != null) {
                // The matrix is reset only when an image is loaded, so zoom and pan from the old
                // configuration are dropped.
                if (centerView.getDrawable() != null) {
                    centerView.resetMatrix();
                }
            }
        }
    }

    /**
     * 显示动画后退出
     */
    public void exitWithAnimation() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+u0OFCUiM36PnivA/P4xVL0=", 0);
        // The bars are hidden first so they do not animate along with the page.
        topContainer.setVisibility(View.INVISIBLE);
        bottomContainer.setVisibility(View.INVISIBLE);
        bottomBar.setVisibility(View.INVISIBLE);
        // Halts paging so the page being animated stays the current one.
        viewPager.stopScroll();
        View rootView = pageRoot;
        PhotoInfo photo = getPhoto(currentIndex);
        // The back animation needs an image with cutInfo, whose cutMode is not 1 and sourceType is
        // not 2. Its cutInfo is passed to startBackAnimation while the background fades out over
        // 350 ms and stays faded.
        if (needBackAnimation
                && photo != null
                && photo.cutInfo != null
                && photo.cutInfo.cutMode != 1
                && photo.sourceType != 2) {
            AsyncMultiTransformImageView centerView = (AsyncMultiTransformImageView) pageRoot
                    .findViewById(R.id.pic_item);
            if (centerView != null && centerView.getDrawable() != null) {
                centerView.setAnimationOverListener(animationOverListener);
                centerView.startBackAnimation(photo.cutInfo);
                AlphaAnimation alphaAnim = new AlphaAnimation(1f, 0f);
                alphaAnim.setInterpolator(new DecelerateInterpolator());
                alphaAnim.setDuration(350L);
                alphaAnim.setFillAfter(true);
                backgroundView.startAnimation(alphaAnim);
                animatingOut = true;
            } else {
                // With no pic_item view or no drawable loaded yet, it falls back to the plain
                // close animation.
                animateClose(rootView);
            }
        } else {
            animateClose(rootView);
        }
    }

    /**
     * 关闭动画
     */
    private void animateClose(View rootView) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+h3UkYppAyXhWy6lxpuH78DbeIccOvHCrg==", 0);
        // With no page to animate, the activity finishes immediately with no animation.
        if (rootView == null) {
            finish();
        } else {
            AlphaAnimation alphaAnim = new AlphaAnimation(1f, 0f);
            alphaAnim.setInterpolator(new ViscousFluidInterpolator());
            alphaAnim.setDuration(350L);
            alphaAnim.setFillAfter(true);
            // Shrinks to half size about the view's centre in pixels. For a 1080 by 1920 page, the
            // pivot is 540, 960.
            ScaleAnimation scaleAnim = new ScaleAnimation(1f, 0.5f, 1f, 0.5f,
                    rootView.getWidth() / 2, rootView.getHeight() / 2);
            scaleAnim.setInterpolator(new DecelerateInterpolator());
            scaleAnim.setDuration(350L);
            // Runs the fade and the shrink together for 350 ms. ExitAnimationListener receives the
            // set's callbacks, and the result holds after the end.
            AnimationSet animSet = new AnimationSet(true);
            animSet.addAnimation(alphaAnim);
            animSet.addAnimation(scaleAnim);
            animSet.setFillAfter(true);
            animSet.setAnimationListener(new ExitAnimationListener(this));
            // The same fade is also started on the background, so it fades alongside the page.
            backgroundView.startAnimation(alphaAnim);
            rootView.startAnimation(animSet);
            animatingOut = true;
        }
    }

    public abstract void onDisplayReady();

    public Handler getHandler() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+uz+/e70zpqBbiobU71gKPc=", 0);
        return handler;
    }

    /**
     * Empty in this class, which leaves message handling to subclasses that override it.
     */
    public void handleMessage(Message msg) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZg+ZiEF1eY6SZY5Kke8+ZUWlDb2RHSfv+vTbdnRa6hh3Q9x/VAsHAIzAC+DG0xARXZ4rwPz+MVS9", 0);
    }

}
