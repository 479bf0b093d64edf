// Stand-in for the host's file icon view: the thumbnail when there is one (from a shared bitmap
// cache), else a colour for the file's type; loading can be held back while a list scrolls.
package com.tencent.mobileqq.troop.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tencent.mobileqq.filemanager.util.FileManagerUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class RollangleImageView extends ImageView {
  public static class ImageCache {
    private static final ImageCache instance = new ImageCache();
    private final Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

    public static ImageCache getInstance() {
      return instance;
    }

    synchronized Bitmap get(String path) {
      Bitmap bitmap = bitmaps.get(path);
      if (bitmap == null) {
        bitmap = decode(path);
        if (bitmap != null) {
          bitmaps.put(path, bitmap);
        }
      }
      return bitmap;
    }

    static Bitmap decode(String path) {
      try {
        byte[] data = Files.readAllBytes(new File(path).toPath());
        return BitmapFactory.decodeByteArray(data, 0, data.length);
      } catch (IOException e) {
        return null;
      }
    }

    public synchronized void clear() {
      bitmaps.clear();
    }
  }

  private static final int[] TYPE_COLORS = {
      0xff4caf50, 0xffff9800, 0xff9c27b0, 0xff2196f3, 0xff795548, 0xff8bc34a, 0xff009688, 0xfff44336,
      0xff607d8b, 0xffe91e63, 0xff3f51b5, 0xff9e9e9e};
  private static boolean suspendLoad;
  public String extension;
  public String thumbnailPath;

  public RollangleImageView(Context context) {
    super(context);
  }

  public RollangleImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public static void setSuspendLoad(boolean suspend) {
    suspendLoad = suspend;
  }

  public void setParams(String extension, String thumbnailPath) {
    Bitmap bitmap = thumbnailPath == null ? null : ImageCache.getInstance().get(thumbnailPath);
    if (bitmap != null) {
      setImageBitmap(bitmap);
    } else {
      setImageDrawable(new ColorDrawable(TYPE_COLORS[FileManagerUtil.GetFileType(extension)]));
    }
  }

  /** Shows the view's own extension and thumbnail; force loads it even while loading is held back. */
  public void load(boolean force) {
    setParams(extension, force || !suspendLoad ? thumbnailPath : null);
  }

  /** While loading is held back only the type colour shows. */
  public void setParamsOnScrolling(String extension, String thumbnailPath) {
    setParams(extension, suspendLoad ? null : thumbnailPath);
  }
}
