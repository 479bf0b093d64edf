/*
 * Drives a troop file viewer screen that shows one file's name, size, status and the actions that
 * fit its transfer state, plus an image gallery for picture files. onCreate inflates the layout
 * and initViews wires every action view to onClick, which sends each tap to an empty protected
 * hook for subclasses to fill. The show* methods each set the visibility of the whole action row
 * for one state and then call showFileInfo for the text and icon. The nested adapter feeds the
 * gallery from a list whose first entry holds a local file path and decodes that file into a
 * density-scaled drawable.
 */
package com.tencent.mobileqq.troop.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.image.URLDrawable;
import com.tencent.image.URLImageView;
import com.tencent.mobileqq.filemanager.util.FileManagerUtil;
import com.tencent.mobileqq.filemanager.util.FileUtil;
import com.tencent.mobileqq.troop.utils.RollangleImageView;
import com.tencent.mobileqq.troop.utils.TroopFileUtils;
import com.tencent.qphone.base.util.QLog;
import com.tencent.widget.Gallery;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ImagePreviewHolder;
import unnamed.ImagePreviewState;
import unnamed.TroopFileViewerBaseItemClickListener;
import unnamed.TroopFileViewerBaseItemSelectedListener;
import unnamed.TroopFileViewerBaseTouchListener;

/**
 * Base screen whose behaviour lives in the empty on*Click hooks; subclasses pick a state by
 * calling one show* method, and each such call replaces the visibility set by the previous one.
 */
public class TroopFileViewerActivityBase extends BaseTroopPluginActivity implements View.OnClickListener
{
  public Button actionButton;
  Gallery gallery;
  /**
   * Created lazily by the first showImageList or showImageListProgress call and reused afterwards,
   * so the gallery keeps one adapter and one item list.
   */
  TroopFileViewerActivityBase.ImageTroopFilePreviewAdapter imageAdapter;
  public ViewGroup contentContainer;
  public TextView downloadView;
  public TextView fileNameView;
  public TextView fileSizeView;
  protected TextView openUrlView;
  /**
   * Starts false, meaning the panel is shown; only togglePreviewPanel flips it.
   */
  public boolean panelHidden;
  public TextView pauseView;
  public ProgressBar progressBar;
  protected TextView progressTextView;
  public TextView shareView;
  protected RelativeLayout previewLayout = null;
  public final String TAG = "TroopFileViewerActivityBase";
  public RollangleImageView previewImage = null;
  public TextView statusView = null;
  public TextView openView = null;
  public TextView resumeView = null;
  public TextView retryUploadView = null;
  public TextView retryDownloadView = null;
  protected ProgressBar previewProgressBar = null;
  protected Button previewButton = null;

  /**
   * Only resets fields; no view exists until onCreate has run initViews, so show* calls made
   * before that would hit null views.
   */
  public TroopFileViewerActivityBase()
  {
    this.contentContainer = null;
    this.fileNameView = null;
    this.fileSizeView = null;
    this.panelHidden = false;
  }

  /**
   * Must run after setContentView, because findViewById searches the current content view and a
   * missing view would make the setOnClickListener calls below throw.
   */
  void initViews()
  {
    this.contentContainer = ((ViewGroup)findViewById(2131297216));
    this.previewImage = ((RollangleImageView)findViewById(2131298233));
    this.fileNameView = ((TextView)findViewById(2131298234));
    this.fileSizeView = ((TextView)findViewById(2131298235));
    this.statusView = ((TextView)findViewById(2131298237));
    this.progressBar = ((ProgressBar)findViewById(2131297282));
    this.actionButton = ((Button)findViewById(2131298238));
    this.resumeView = ((TextView)findViewById(2131298240));
    this.pauseView = ((TextView)findViewById(2131298239));
    this.retryUploadView = ((TextView)findViewById(2131298242));
    this.retryDownloadView = ((TextView)findViewById(2131298243));
    this.downloadView = ((TextView)findViewById(2131298241));
    this.openView = ((TextView)findViewById(2131298244));
    this.shareView = ((TextView)findViewById(2131298245));
    this.previewLayout = ((RelativeLayout)findViewById(2131298246));
    this.previewProgressBar = ((ProgressBar)findViewById(2131297296));
    this.openUrlView = ((TextView)findViewById(2131298247));
    this.progressTextView = ((TextView)findViewById(2131298248));
    this.previewButton = ((Button)findViewById(2131298249));
    this.gallery = ((Gallery)findViewById(2131297576));
    // All ten action views share this activity as listener, so onClick must tell them apart by
    // identity.
    this.actionButton.setOnClickListener(this);
    this.resumeView.setOnClickListener(this);
    this.pauseView.setOnClickListener(this);
    this.retryUploadView.setOnClickListener(this);
    this.retryDownloadView.setOnClickListener(this);
    this.downloadView.setOnClickListener(this);
    this.openView.setOnClickListener(this);
    this.shareView.setOnClickListener(this);
    this.openUrlView.setOnClickListener(this);
    this.previewButton.setOnClickListener(this);
    // The gallery gets separate click, selection and touch listeners, each built with this
    // activity.
    this.gallery.setOnItemClickListener(new TroopFileViewerBaseItemClickListener(this));
    this.gallery.setOnItemSelectedListener(new TroopFileViewerBaseItemSelectedListener(this));
    this.gallery.setOnTouchListener(new TroopFileViewerBaseTouchListener(this));
  }

  /**
   * Parameters are name, formatted size, a preview argument and status text; null name, size or
   * status leaves the old text in place.
   */
  private void showFileInfo(String paramString1, String paramString2, String paramString3, String paramString4)
  {
    if (paramString1 != null)
      this.fileNameView.setText(paramString1);
    if (paramString2 != null)
      this.fileSizeView.setText(paramString2);
    if (paramString4 != null)
      this.statusView.setText(paramString4);
    // With no preview argument, only the name's extension drives the icon, e.g. a name ending in
    // .jpg becomes setParams(extension, null) through showImagePreview.
    if ((paramString3 == null) || (TextUtils.isEmpty(paramString3)))
    {
      showImagePreview(paramString1);
      return;
    }
    // The name parameter is reused to hold its extension, so it must be non-null here, unlike the
    // null-tolerant checks above.
    paramString1 = FileUtil.getExtension(paramString1);
    this.previewImage.setParams(paramString1, paramString3);
  }

  // Toggles between showing and hiding the file info panel and the preview layout.
  public void togglePreviewPanel()
  {
    // Flips the flag first so the branch below reads the new state; a first call hides both views.
    if (this.panelHidden)
      this.panelHidden = false;
    else
      this.panelHidden = true;
    // INVISIBLE keeps both views' space, so the layout does not shift when they return.
    if (this.panelHidden)
    {
      this.contentContainer.setVisibility(View.INVISIBLE);
      this.previewLayout.setVisibility(View.INVISIBLE);
    }
    else
    {
      this.contentContainer.setVisibility(View.VISIBLE);
      this.previewLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Compares by reference, so only the exact view objects bound in initViews match; any other view
   * falls through and is ignored.
   */
  public void onClick(View paramView)
  {
    if (paramView == this.resumeView)
      onResumeClick();
    else if (paramView == this.pauseView)
      onPauseClick();
    else if (paramView == this.retryUploadView)
      onRetryUploadClick();
    else if (paramView == this.retryDownloadView)
      onRetryDownloadClick();
    else if (paramView == this.downloadView)
      onDownloadClick();
    else if (paramView == this.actionButton)
      onCancelClick();
    else if (paramView == this.openView)
      onOpenClick();
    else if (paramView == this.shareView)
      onShareClick();
    else if (paramView == this.openUrlView)
      onUrlClick(this.openUrlView.getText());
    else if (paramView == this.previewButton)
      onPreviewButtonClick();
  }

  /**
   * The action button reaches this hook; this and the other empty hooks do nothing unless a
   * subclass overrides them.
   */
  protected void onCancelClick()
  {
  }

  /**
   * The layout must be set before initViews, which looks up views inside it.
   */
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(2130903492);
    initViews();
  }

  protected void onDestroy()
  {
    super.onDestroy();
  }

  protected void onDownloadClick()
  {
  }

  protected void onOpenClick()
  {
  }

  protected void onPauseClick()
  {
  }

  protected void onPreviewButtonClick()
  {
  }

  protected void onResumeClick()
  {
  }

  protected void onRetryDownloadClick()
  {
  }

  protected void onRetryUploadClick()
  {
  }

  protected void onShareClick()
  {
  }

  protected void onUrlClick(CharSequence paramCharSequence)
  {
  }

  /**
   * All sizes shown on screen go through this helper, so overriding it changes size text in every
   * state.
   */
  protected String formatSize(long paramLong)
  {
    return FileUtil.filesizeToString(paramLong);
  }

  /**
   * Only the retry-download action stays, plus open when paramBoolean is true. The preview and
   * gallery are removed.
   */
  protected void showDownloadFailed(String paramString1, String paramString2, long paramLong, boolean paramBoolean)
  {
    this.statusView.setVisibility(View.GONE);
    this.progressBar.setVisibility(View.GONE);
    this.actionButton.setVisibility(View.GONE);
    this.resumeView.setVisibility(View.GONE);
    this.pauseView.setVisibility(View.GONE);
    this.retryUploadView.setVisibility(View.GONE);
    this.retryDownloadView.setVisibility(View.VISIBLE);
    this.downloadView.setVisibility(View.GONE);
    if (paramBoolean)
      this.openView.setVisibility(View.VISIBLE);
    else
      this.openView.setVisibility(View.GONE);
    this.shareView.setVisibility(View.GONE);
    this.previewLayout.setVisibility(View.GONE);
    this.gallery.setVisibility(View.GONE);
    // Status text is set even though the status view was hidden above, so it only shows if a later
    // state makes it visible.
    showFileInfo(paramString1, formatSize(paramLong), paramString2, "下载失败");
  }

  /**
   * Same screen as a running download; kept as a separate entry point so subclasses can override
   * either one.
   */
  protected void showDownloadProgress(String paramString1, String paramString2, long paramLong1, long paramLong2)
  {
    showDownloading(paramString1, paramString2, paramLong1, paramLong2);
  }

  /**
   * Parameters are name, preview argument, bytes done and total bytes.
   */
  protected void showDownloading(String paramString1, String paramString2, long paramLong1, long paramLong2)
  {
    // A total of zero leaves every view as it was, which also avoids passing a zero total to
    // computeProgress.
    if (paramLong2 != 0L)
    {
      // Its result goes straight to setProgress, so it must fit the progress bar's range.
      int i = TroopFileUtils.computeProgress(paramLong1, paramLong2);
      String str = formatSize(paramLong2);
      // Builds text like (1.2M/5M) with done size first and total second, both from formatSize.
      String s = String.format("下载中...(%s/%s)", new Object[] { formatSize(paramLong1), str });
      this.progressBar.setProgress(i);
      this.statusView.setVisibility(View.VISIBLE);
      this.progressBar.setVisibility(View.VISIBLE);
      // In this state the action button is the only action shown and it routes to onCancelClick.
      this.actionButton.setVisibility(View.VISIBLE);
      this.resumeView.setVisibility(View.GONE);
      this.pauseView.setVisibility(View.GONE);
      this.retryUploadView.setVisibility(View.GONE);
      this.retryDownloadView.setVisibility(View.GONE);
      this.downloadView.setVisibility(View.GONE);
      this.openView.setVisibility(View.GONE);
      this.shareView.setVisibility(View.GONE);
      this.previewLayout.setVisibility(View.GONE);
      this.gallery.setVisibility(View.GONE);
      // The status string built above becomes the visible status line, and the total is passed as
      // the size text.
      showFileInfo(paramString1, str, paramString2, s);
    }
  }

  /**
   * Reuses the download layout and only swaps the status text, so both states show the same views.
   */
  protected void showUploadProgress(String paramString1, String paramString2, long paramLong1, long paramLong2)
  {
    showDownloading(paramString1, paramString2, paramLong1, paramLong2);
    // Repeats the zero-total check so the text is only replaced when showDownloading actually ran.
    if (paramLong2 != 0L)
      this.statusView.setText(String.format("上传中...(%s/%s)", new Object[] { formatSize(paramLong1), formatSize(paramLong2) }));
  }

  /**
   * First parameter is the image path placed in the gallery, second is the text put on the URL
   * view, which onClick later hands to onUrlClick.
   */
  protected void showImageList(String paramString1, String paramString2)
  {
    this.statusView.setVisibility(View.GONE);
    this.progressBar.setVisibility(View.GONE);
    this.actionButton.setVisibility(View.GONE);
    this.resumeView.setVisibility(View.GONE);
    this.pauseView.setVisibility(View.GONE);
    this.retryUploadView.setVisibility(View.GONE);
    this.retryDownloadView.setVisibility(View.GONE);
    this.downloadView.setVisibility(View.GONE);
    this.openView.setVisibility(View.GONE);
    this.shareView.setVisibility(View.GONE);
    this.previewLayout.setVisibility(View.VISIBLE);
    // Created once and shared with showImageListProgress.
    if (this.imageAdapter == null)
      this.imageAdapter = new TroopFileViewerActivityBase.ImageTroopFilePreviewAdapter(this, this);
    // setPath replaces the first item's path rather than appending, so the gallery keeps one
    // image.
    this.imageAdapter.setPath(paramString1);
    // Setting the adapter again after setPath makes the gallery rebuild its views from the changed
    // item.
    this.gallery.setAdapter(this.imageAdapter);
    this.gallery.setVisibility(View.VISIBLE);
    this.previewLayout.setVisibility(View.VISIBLE);
    this.previewProgressBar.setVisibility(View.GONE);
    this.progressTextView.setVisibility(View.GONE);
    this.previewButton.setVisibility(View.GONE);
    // The URL view replaces the preview progress views used while the image is still loading.
    this.openUrlView.setVisibility(View.VISIBLE);
    this.openUrlView.setText(paramString2);
  }

  /**
   * Shows the gallery while its image is still arriving, with the preview progress bar, progress
   * text and preview button visible and the URL view hidden.
   */
  protected void showImageListProgress(String paramString, long paramLong1, long paramLong2)
  {
    this.statusView.setVisibility(View.GONE);
    this.progressBar.setVisibility(View.GONE);
    this.actionButton.setVisibility(View.GONE);
    this.resumeView.setVisibility(View.GONE);
    this.pauseView.setVisibility(View.GONE);
    this.retryUploadView.setVisibility(View.GONE);
    this.retryDownloadView.setVisibility(View.GONE);
    this.downloadView.setVisibility(View.GONE);
    this.openView.setVisibility(View.GONE);
    this.shareView.setVisibility(View.GONE);
    this.previewLayout.setVisibility(View.VISIBLE);
    if (this.imageAdapter == null)
      this.imageAdapter = new TroopFileViewerActivityBase.ImageTroopFilePreviewAdapter(this, this);
    this.imageAdapter.setPath(paramString);
    this.gallery.setAdapter(this.imageAdapter);
    this.gallery.setVisibility(View.VISIBLE);
    this.previewLayout.setVisibility(View.VISIBLE);
    this.previewProgressBar.setVisibility(View.VISIBLE);
    this.progressTextView.setVisibility(View.VISIBLE);
    this.previewButton.setVisibility(View.VISIBLE);
    this.openUrlView.setVisibility(View.GONE);
    // Unlike showDownloading there is no zero-total check here, so paramLong2 is passed to
    // computeProgress as given.
    int i = TroopFileUtils.computeProgress(paramLong1, paramLong2);
    this.previewProgressBar.setProgress(i);
    paramString = formatSize(paramLong2);
    // Same done/total format as the main download status, but shown in the preview progress text.
    paramString = String.format("下载中...(%s/%s)", new Object[] { formatSize(paramLong1), paramString });
    this.progressTextView.setText(paramString);
  }

  /**
   * Used when no preview argument is given; the icon depends only on the file name's extension.
   */
  protected void showImagePreview(String paramString)
  {
    paramString = FileUtil.getExtension(paramString);
    this.previewImage.setParams(paramString, null);
  }

  /**
   * The boolean controls whether the open action is offered next to download and share.
   */
  protected void showNotDownloaded(String paramString1, String paramString2, long paramLong, boolean paramBoolean)
  {
    this.statusView.setVisibility(View.GONE);
    this.progressBar.setVisibility(View.GONE);
    this.actionButton.setVisibility(View.GONE);
    this.resumeView.setVisibility(View.GONE);
    this.pauseView.setVisibility(View.GONE);
    this.retryUploadView.setVisibility(View.GONE);
    this.retryDownloadView.setVisibility(View.GONE);
    this.downloadView.setVisibility(View.VISIBLE);
    // True shows open, false hides it; the same rule is used in showDownloadFailed and showPaused.
    if (paramBoolean)
      this.openView.setVisibility(View.VISIBLE);
    else
      this.openView.setVisibility(View.GONE);
    this.shareView.setVisibility(View.VISIBLE);
    this.previewLayout.setVisibility(View.GONE);
    this.gallery.setVisibility(View.GONE);
    showFileInfo(paramString1, formatSize(paramLong), paramString2, "未下载");
  }

  /**
   * Like showNotDownloaded but takes the size as ready-made text and never shows the open action.
   */
  protected void showNotDownloadedWithSize(String paramString1, String paramString2, String paramString3)
  {
    this.statusView.setVisibility(View.GONE);
    this.progressBar.setVisibility(View.GONE);
    this.actionButton.setVisibility(View.GONE);
    this.resumeView.setVisibility(View.GONE);
    this.pauseView.setVisibility(View.GONE);
    this.retryUploadView.setVisibility(View.GONE);
    this.retryDownloadView.setVisibility(View.GONE);
    this.downloadView.setVisibility(View.VISIBLE);
    this.openView.setVisibility(View.GONE);
    this.shareView.setVisibility(View.VISIBLE);
    this.previewLayout.setVisibility(View.GONE);
    this.gallery.setVisibility(View.GONE);
    // The third parameter is passed as size text without formatSize, so callers format it
    // themselves.
    showFileInfo(paramString1, paramString3, paramString2, "未下载");
  }

  /**
   * Shows only the pause view, plus open when the boolean is true, with the paused status text.
   */
  protected void showPaused(String paramString1, String paramString2, long paramLong, boolean paramBoolean)
  {
    this.statusView.setVisibility(View.GONE);
    this.progressBar.setVisibility(View.GONE);
    this.actionButton.setVisibility(View.GONE);
    this.resumeView.setVisibility(View.GONE);
    this.pauseView.setVisibility(View.VISIBLE);
    this.retryUploadView.setVisibility(View.GONE);
    this.retryDownloadView.setVisibility(View.GONE);
    this.downloadView.setVisibility(View.GONE);
    if (paramBoolean)
      this.openView.setVisibility(View.VISIBLE);
    else
      this.openView.setVisibility(View.GONE);
    this.shareView.setVisibility(View.GONE);
    this.previewLayout.setVisibility(View.GONE);
    this.gallery.setVisibility(View.GONE);
    showFileInfo(paramString1, formatSize(paramLong), paramString2, "暂停");
  }

  /**
   * Shares the paused status text with showPaused but shows the resume view instead of the pause
   * view and never offers open.
   */
  protected void showPausedResumable(String paramString1, String paramString2, long paramLong)
  {
    this.statusView.setVisibility(View.GONE);
    this.progressBar.setVisibility(View.GONE);
    this.actionButton.setVisibility(View.GONE);
    this.resumeView.setVisibility(View.VISIBLE);
    this.pauseView.setVisibility(View.GONE);
    this.retryUploadView.setVisibility(View.GONE);
    this.retryDownloadView.setVisibility(View.GONE);
    this.downloadView.setVisibility(View.GONE);
    this.openView.setVisibility(View.GONE);
    this.shareView.setVisibility(View.GONE);
    this.previewLayout.setVisibility(View.GONE);
    this.gallery.setVisibility(View.GONE);
    showFileInfo(paramString1, formatSize(paramLong), paramString2, "暂停");
  }

  /**
   * Leaves only the retry-upload action; every other action, the preview and the gallery are
   * removed.
   */
  protected void showUploadFailed(String paramString1, String paramString2, long paramLong)
  {
    this.statusView.setVisibility(View.GONE);
    this.progressBar.setVisibility(View.GONE);
    this.actionButton.setVisibility(View.GONE);
    this.resumeView.setVisibility(View.GONE);
    this.pauseView.setVisibility(View.GONE);
    this.retryUploadView.setVisibility(View.VISIBLE);
    this.retryDownloadView.setVisibility(View.GONE);
    this.downloadView.setVisibility(View.GONE);
    this.openView.setVisibility(View.GONE);
    this.shareView.setVisibility(View.GONE);
    this.previewLayout.setVisibility(View.GONE);
    this.gallery.setVisibility(View.GONE);
    showFileInfo(paramString1, formatSize(paramLong), paramString2, "上传失败");
  }

  /**
   * Gallery adapter that turns each entry's file path into a drawable; it is static and keeps the
   * activity and context it is given.
   */
  public static class ImageTroopFilePreviewAdapter extends BaseAdapter
  {
    static final String TAG = "ImageTroopFilePreviewAdapter";
    final TroopFileViewerActivityBase activity;
    protected Context context;
    Drawable errorDrawable = null;
    protected float density;
    Handler handler;
    Drawable loadingDrawable = null;
    /**
     * Raw list of ImagePreviewState entries; null until setList or setPath fills it, and count and
     * item lookups treat null as empty.
     */
    List items;
    Drawable placeholderDrawable = null;
    /**
     * Holds the progress bar of the most recently inflated item view, so bindView always toggles
     * that bar whatever position it binds.
     */
    ProgressBar progressBar = null;
    private int targetDensity;

    /**
     * Reads display metrics once, so a density change after construction is not picked up.
     */
    public ImageTroopFilePreviewAdapter(TroopFileViewerActivityBase paramTroopFileViewerActivityBase, Context paramContext)
    {
      this.activity = paramTroopFileViewerActivityBase;
      this.context = paramContext;
      this.handler = new Handler();
      this.density = paramContext.getResources().getDisplayMetrics().density;
      this.targetDensity = paramContext.getResources().getDisplayMetrics().densityDpi;
      // Images are rendered at twice the screen density.
      this.targetDensity *= 2;
      this.errorDrawable = paramContext.getResources().getDrawable(2130841099);
      this.loadingDrawable = paramContext.getResources().getDrawable(2130838066);
    }

    /**
     * Loads the position's image into the holder; a null entry, null path, missing file or failed
     * load all end with the error drawable.
     */
    public View bindView(int paramInt, View paramView, ImagePreviewHolder paramImagePreviewHolder)
    {
      ImagePreviewState localImagePreviewState = (ImagePreviewState)getItem(paramInt);
      // getItem returns null only when no list is set, and an out-of-range position throws from
      // List.get instead.
      if (localImagePreviewState == null)
      {
        paramImagePreviewHolder.image.setImageDrawable(this.errorDrawable);
      }
      else
      {
        // Set visible before loading and hidden only after a successful setImageDrawable, so any
        // error path leaves the bar showing.
        this.progressBar.setVisibility(View.VISIBLE);
        if (localImagePreviewState.label == null)
        {
          paramImagePreviewHolder.image.setImageDrawable(this.errorDrawable);
        }
        else
        {
          // The label field holds the file path that setPath stored.
          File localFile = new File(localImagePreviewState.label);
          if (localFile.exists())
          {
            try
            {
              // Builds an album URL for the local file with -1 for both dimensions and wraps it in
              // a URLDrawable that shows the loading drawable first and the error drawable on
              // failure.
              URLDrawable localDrawable = URLDrawable.getDrawable(FileManagerUtil.generateAlbumRawURL(localImagePreviewState.label, -1, -1, localFile), this.loadingDrawable, this.errorDrawable, true);
              // Applies the doubled density computed in the constructor.
              localDrawable.setTargetDensity(this.targetDensity);
              paramImagePreviewHolder.image.setImageDrawable(localDrawable);
              this.progressBar.setVisibility(View.INVISIBLE);
            }
            catch (Exception localException)
            {
              localException.printStackTrace();
              paramImagePreviewHolder.image.setImageDrawable(this.errorDrawable);
            }
          }
          else
            paramImagePreviewHolder.image.setImageDrawable(this.errorDrawable);
        }
      }
      // Returns the same row view it was given; only its contents change.
      return paramView;
    }

    /**
     * Zero when no list is set, so an unfilled adapter shows an empty gallery.
     */
    public int getCount()
    {
      if (this.items != null)
        return this.items.size();
      return 0;
    }

    public Object getItem(int paramInt)
    {
      if (this.items != null)
        return this.items.get(paramInt);
      return null;
    }

    /**
     * Positions double as ids, so ids change if the list is reordered.
     */
    public long getItemId(int paramInt)
    {
      return paramInt;
    }

    /**
     * Holder pattern: new rows inflate the item layout and store their holder as the tag, and
     * recycled rows get it back from the tag.
     */
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
      ImagePreviewHolder localImagePreviewHolder;
      if (paramView == null)
      {
        paramView = LayoutInflater.from(this.context).inflate(2130903630, null);
        localImagePreviewHolder = new ImagePreviewHolder(this);
        localImagePreviewHolder.image = ((URLImageView)paramView.findViewById(2131296262));
        // Overwrites the shared progressBar field, so only newly inflated rows change which bar
        // bindView controls.
        this.progressBar = ((ProgressBar)paramView.findViewById(2131296261));
        paramView.setTag(localImagePreviewHolder);
      }
      else
        localImagePreviewHolder = (ImagePreviewHolder)paramView.getTag();
      return bindView(paramInt, paramView, localImagePreviewHolder);
    }

    /**
     * Replaces the whole list, which may be null; a later setPath then creates a new one or edits
     * its first entry.
     */
    public void setList(List paramList)
    {
      this.items = paramList;
      if (QLog.isColorLevel())
        QLog.d(TAG, 2, "setList,list");
    }

    /**
     * Keeps the gallery at one image: an empty list gets one new entry, otherwise the first
     * entry's path is replaced and any others stay as they are.
     */
    public void setPath(String paramString)
    {
      if (this.items == null)
        this.items = new ArrayList();
      // Also covers a list passed in through setList, which may already hold several entries.
      if (this.items.isEmpty())
      {
        ImagePreviewState localObject = new ImagePreviewState(this);
        localObject.label = paramString;
        this.items.add(localObject);
      }
      else
      {
        ((ImagePreviewState)this.items.get(0)).label = paramString;
      }
    }
  }
}
