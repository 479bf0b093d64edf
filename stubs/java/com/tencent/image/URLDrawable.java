// Stand-in for the host's URL image drawable: shows the loading drawable while the image at the URL
// loads off the main thread, then the image, or the failed drawable. The system property
// "standin.http.root" points loads at this machine: http://host/path is read from <root>/host/path (a
// file: or loopback URL); without it, from the "http/host/path" resource of stubs/data. file: URLs load as
// they are.
package com.tencent.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qphone.base.util.BaseApplication;
import com.tencent.qphone.base.util.QLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class URLDrawable extends Drawable implements Drawable.Callback {
  public static final int LOADING = 0;
  public static final int SUCCESSED = 1;
  public static final int FAILED = 2;
  public static final String ROOT_PROPERTY = "standin.http.root";
  private static final ExecutorService loader = Executors.newSingleThreadExecutor();

  public static class URLDrawableOptions {
    /** The drawable shown when the load failed (the host's two names for it). */
    public Drawable drawable;
    public Drawable mFailedDrawable;
    public Drawable loadingDrawable;
    public Drawable mLoadingDrawable;
    public int mRequestWidth;
    public int mRequestHeight;

    public static URLDrawableOptions obtain() {
      return new URLDrawableOptions();
    }
  }

  private final String url;
  private final Drawable loadingDrawable;
  private final Drawable failedDrawable;
  private volatile int status = LOADING;
  private Drawable current;

  private URLDrawable(String url, URLDrawableOptions options) {
    this.url = url;
    this.loadingDrawable = options.loadingDrawable != null ? options.loadingDrawable : options.mLoadingDrawable;
    this.failedDrawable = options.drawable != null ? options.drawable : options.mFailedDrawable;
    setCurrent(loadingDrawable);
  }

  public static URLDrawable getDrawable(String url, URLDrawableOptions options) {
    URLDrawable drawable = new URLDrawable(url, options != null ? options : URLDrawableOptions.obtain());
    drawable.startDownload();
    return drawable;
  }

  public int getStatus() {
    return status;
  }

  public void restartDownload() {
    if (status == FAILED) {
      status = LOADING;
      setCurrent(loadingDrawable);
      startDownload();
    }
  }

  private void startDownload() {
    final Handler main = new Handler(Looper.getMainLooper());
    loader.execute(new Runnable() {
      public void run() {
        final Bitmap bitmap = load(url);
        main.post(new Runnable() {
          public void run() {
            if (bitmap != null) {
              status = SUCCESSED;
              setCurrent(new BitmapDrawable(BaseApplication.getContext().getResources(), bitmap));
            } else {
              status = FAILED;
              setCurrent(failedDrawable);
            }
          }
        });
      }
    });
  }

  static Bitmap load(String url) {
    try (InputStream in = localUrl(url).openStream()) {
      return BitmapFactory.decodeStream(in);
    } catch (IOException | RuntimeException e) {
      QLog.e("URLDrawable", 1, "load failed: " + url, e);
      return null;
    }
  }

  static URL localUrl(String url) throws IOException {
    URL remote = new URL(url);
    if ("file".equals(remote.getProtocol())) {
      return remote;
    }
    String path = remote.getHost() + remote.getPath();
    String root = System.getProperty(ROOT_PROPERTY);
    if (root != null && root.length() > 0) {
      return new URL(root.endsWith("/") ? root + path : root + "/" + path);
    }
    URL resource = URLDrawable.class.getResource("/http/" + path);
    if (resource == null) {
      throw new IOException("no local copy of " + url);
    }
    return resource;
  }

  private void setCurrent(Drawable drawable) {
    if (current != null) {
      current.setCallback(null);
    }
    current = drawable;
    if (current != null) {
      current.setCallback(this);
      current.setBounds(getBounds());
    }
    invalidateSelf();
  }

  @Override
  protected void onBoundsChange(android.graphics.Rect bounds) {
    if (current != null) {
      current.setBounds(bounds);
    }
  }

  @Override
  public void draw(Canvas canvas) {
    if (current != null) {
      current.draw(canvas);
    }
  }

  @Override
  public int getIntrinsicWidth() {
    return current != null ? current.getIntrinsicWidth() : -1;
  }

  @Override
  public int getIntrinsicHeight() {
    return current != null ? current.getIntrinsicHeight() : -1;
  }

  @Override
  public void setAlpha(int alpha) {
    if (current != null) {
      current.setAlpha(alpha);
    }
  }

  @Override
  public void setColorFilter(ColorFilter filter) {
    if (current != null) {
      current.setColorFilter(filter);
    }
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  public void invalidateDrawable(Drawable who) {
    invalidateSelf();
  }

  public void scheduleDrawable(Drawable who, Runnable what, long when) {
    scheduleSelf(what, when);
  }

  public void unscheduleDrawable(Drawable who, Runnable what) {
    unscheduleSelf(what);
  }
}
