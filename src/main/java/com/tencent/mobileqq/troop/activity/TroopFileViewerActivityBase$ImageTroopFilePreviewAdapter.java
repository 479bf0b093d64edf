package com.tencent.mobileqq.troop.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;

import com.tencent.image.URLDrawable;
import com.tencent.image.URLImageView;
import com.tencent.mobileqq.filemanager.util.FileManagerUtil;
import com.tencent.qphone.base.util.QLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ImagePreviewHolder;
import unnamed.ImagePreviewState;

/**
 * Gallery adapter over ImagePreviewState items, each holding a file path in label.
 */
public class TroopFileViewerActivityBase$ImageTroopFilePreviewAdapter extends BaseAdapter
{
  static final String TAG = "ImageTroopFilePreviewAdapter";
  final TroopFileViewerActivityBase activity;
  protected Context context;
  Drawable errorDrawable = null;
  protected float density;
  Handler handler;
  Drawable loadingDrawable = null;
  List items;
  Drawable placeholderDrawable = null;
  ProgressBar progressBar = null;
  private int targetDensity;

  public TroopFileViewerActivityBase$ImageTroopFilePreviewAdapter(TroopFileViewerActivityBase paramTroopFileViewerActivityBase, Context paramContext)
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
   * The progress bar is shown before loading and hidden only when a drawable is set. It stays
   * visible on the error paths. A null state, a null label or a missing file shows errorDrawable.
   */
  public View bindView(int paramInt, View paramView, ImagePreviewHolder paramImagePreviewHolder)
  {
    ImagePreviewState localImagePreviewState = (ImagePreviewState)getItem(paramInt);
    if (localImagePreviewState == null)
    {
      paramImagePreviewHolder.image.setImageDrawable(this.errorDrawable);
    }
    else
    {
      this.progressBar.setVisibility(0);
      if (localImagePreviewState.label == null)
      {
        paramImagePreviewHolder.image.setImageDrawable(this.errorDrawable);
      }
      else
      {
        File localFile = new File(localImagePreviewState.label);
        if (localFile.exists())
        {
          try
          {
            // Any failure while building the URL or drawable falls back to errorDrawable instead
            // of propagating.
            URLDrawable localDrawable = URLDrawable.getDrawable(FileManagerUtil.generateAlbumRawURL(localImagePreviewState.label, -1, -1, localFile), this.loadingDrawable, this.errorDrawable, true);
            localDrawable.setTargetDensity(this.targetDensity);
            paramImagePreviewHolder.image.setImageDrawable(localDrawable);
            this.progressBar.setVisibility(4);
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
    return paramView;
  }

  public int getCount()
  {
    if (this.items != null)
      return this.items.size();
    return 0;
  }

  public Object getItem(int paramInt)
  {
    // With a list set, an index outside it throws from List.get. Without a list, null is returned,
    // and bindView turns that into errorDrawable.
    if (this.items != null)
      return this.items.get(paramInt);
    return null;
  }

  public long getItemId(int paramInt)
  {
    return paramInt;
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ImagePreviewHolder localImagePreviewHolder;
    if (paramView == null)
    {
      // progressBar is taken from the most recently inflated item only, so recycled views update
      // that bar rather than their own.
      paramView = LayoutInflater.from(this.context).inflate(2130903630, null);
      localImagePreviewHolder = new ImagePreviewHolder(this);
      localImagePreviewHolder.image = ((URLImageView)paramView.findViewById(2131296262));
      this.progressBar = ((ProgressBar)paramView.findViewById(2131296261));
      paramView.setTag(localImagePreviewHolder);
    }
    else
      localImagePreviewHolder = (ImagePreviewHolder)paramView.getTag();
    return bindView(paramInt, paramView, localImagePreviewHolder);
  }

  /**
   * Replaces the list. A later setPath rewrites this list's first element.
   */
  public void setList(List paramList)
  {
    this.items = paramList;
    if (QLog.isColorLevel())
      QLog.d(TAG, 2, "setList,list");
  }

  public void setPath(String paramString)
  {
    // The list is created lazily. An empty list gets one new state, and otherwise only the first
    // item's label changes and any other items stay as they are.
    if (this.items == null)
      this.items = new ArrayList();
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
