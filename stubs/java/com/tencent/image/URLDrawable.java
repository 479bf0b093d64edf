// Stand-in for the host's URL image drawable: shows the loading drawable while the image at the URL
// loads, then the image, or the failed drawable. It loads for real from this machine, on the main
// thread's next turn: the system property "standin.http.root" points loads at this machine:
// http://host/path is read from <root>/host/path (a file: or loopback URL); without it, from the
// "http/host/path" resource of stubs/data. file: URLs load as they are. Loaded files go to the
// AbsDownloader cache and decoded pictures to a memory cache by URL. Status 1 = loaded, 2 = failed.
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

import com.tencent.mobileqq.transfile.AbsDownloader;
import com.tencent.qphone.base.util.BaseApplication;
import com.tencent.qphone.base.util.QLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs a small state machine over status and the loading flag: the constructor shows a picture
 * already in the memory cache at once, or else the loading drawable; startDownload or
 * downloadImediatly runs load once; load swaps current to the picture or to the failed drawable,
 * then calls the listener. Every Drawable call is forwarded to current. Nothing is fetched over
 * the network: read only opens the URL that localUrl maps to this machine.
 */
public class URLDrawable extends Drawable implements Drawable.Callback {
  public static final int LOADING = 0;
  public static final int SUCCESSED = 1;
  public static final int FAILED = 2;
  public static final String ROOT_PROPERTY = "standin.http.root";
  private static final Map<String, Bitmap> memoryCache = new HashMap<String, Bitmap>();
  private static final Handler mainHandler = new Handler(Looper.getMainLooper());

  public static class URLDrawableOptions {
    /** The drawable shown when the load failed (the host's two names for it). */
    public Drawable drawable;
    public Drawable mFailedDrawable;
    public Drawable loadingDrawable;
    public Drawable mLoadingDrawable;
    /**
     * mRequestWidth and mRequestHeight are never read in this stub, so pictures decode at their
     * full size.
     */
    public int mRequestWidth;
    public int mRequestHeight;

    public static URLDrawableOptions obtain() {
      return new URLDrawableOptions();
    }
  }

  public interface URLDrawableListener {
    void onLoadSuccessed(URLDrawable drawable);

    void onLoadFialed(URLDrawable drawable, Throwable cause);

    void onLoadProgressed(URLDrawable drawable, int progress);

    void onLoadCanceled(URLDrawable drawable);
  }

  private final String url;
  private final Drawable loadingDrawable;
  private final Drawable failedDrawable;
  private int status = LOADING;
  private boolean loading;
  private Drawable current;
  private int targetDensity;
  private URLDrawableListener listener;

  private URLDrawable(String url, URLDrawableOptions options) {
    this.url = url;
    this.loadingDrawable = options.loadingDrawable != null ? options.loadingDrawable : options.mLoadingDrawable;
    this.failedDrawable = options.drawable != null ? options.drawable : options.mFailedDrawable;
    Bitmap bitmap;
    synchronized (memoryCache) {
      bitmap = memoryCache.get(url);
    }
    if (bitmap != null) {
      status = SUCCESSED;
      setCurrent(new BitmapDrawable(BaseApplication.getContext().getResources(), bitmap));
    } else {
      setCurrent(loadingDrawable);
    }
  }

  /** The drawable of the URL; it loads on startDownload or downloadImediatly unless already in memory. */
  public static URLDrawable getDrawable(String url) {
    return new URLDrawable(url, URLDrawableOptions.obtain());
  }

  public static URLDrawable getDrawable(String url, URLDrawableOptions options) {
    URLDrawable drawable = new URLDrawable(url, options != null ? options : URLDrawableOptions.obtain());
    drawable.startDownload();
    return drawable;
  }

  public static URLDrawable getDrawable(String url, Drawable loadingDrawable, Drawable failedDrawable) {
    return getDrawable(url, loadingDrawable, failedDrawable, true);
  }

  /**
   * useMemoryCache is ignored here; the constructor always checks the memory cache first.
   */
  public static URLDrawable getDrawable(String url, Drawable loading, Drawable failed, boolean useMemoryCache) {
    URLDrawableOptions options = URLDrawableOptions.obtain();
    options.mLoadingDrawable = loading;
    options.mFailedDrawable = failed;
    return getDrawable(url, options);
  }

  /** The density the loaded bitmap is drawn for. */
  public void setTargetDensity(int density) {
    targetDensity = density;
    if (current instanceof BitmapDrawable) {
      ((BitmapDrawable) current).setTargetDensity(density);
    }
  }

  public URL getURL() {
    try {
      return new URL(url);
    } catch (MalformedURLException e) {
      throw new IllegalArgumentException(url, e);
    }
  }

  public int getStatus() {
    return status;
  }

  public Drawable getCurrDrawable() {
    return current;
  }

  public void setURLDrawableListener(URLDrawableListener listener) {
    this.listener = listener;
  }

  public void restartDownload() {
    if (status == FAILED) {
      status = LOADING;
      setCurrent(loadingDrawable);
      startDownload();
    }
  }

  /** Loads on the main thread's next turn and tells the listener there. */
  public void startDownload() {
    if (status == SUCCESSED || loading) {
      return;
    }
    loading = true;
    mainHandler.post(new Runnable() {
      public void run() {
        load();
      }
    });
  }

  /** Loads now, on the calling thread. */
  public void downloadImediatly() {
    if (status == SUCCESSED || loading) {
      return;
    }
    loading = true;
    load();
  }

  private void load() {
    Bitmap bitmap = null;
    IOException error = null;
    try {
      File file = AbsDownloader.getFile(url);
      byte[] data = file != null ? read(file.toURI().toURL(), false) : read(localUrl(url), true);
      if (file == null) {
        try (FileOutputStream out = new FileOutputStream(AbsDownloader.cacheFile(url))) {
          out.write(data);
        }
      }
      bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
      if (bitmap == null) {
        throw new IOException("not a picture: " + url);
      }
      synchronized (memoryCache) {
        memoryCache.put(url, bitmap);
      }
    } catch (IOException e) {
      QLog.e("URLDrawable", 1, "load failed: " + url, e);
      error = e;
    }
    loading = false;
    if (bitmap != null) {
      status = SUCCESSED;
      setCurrent(new BitmapDrawable(BaseApplication.getContext().getResources(), bitmap));
      if (listener != null) {
        listener.onLoadSuccessed(this);
      }
    } else {
      status = FAILED;
      setCurrent(failedDrawable);
      if (listener != null) {
        listener.onLoadFialed(this, error);
      }
    }
  }

  private byte[] read(URL source, boolean reportProgress) throws IOException {
    URLConnection connection = source.openConnection();
    int length = connection.getContentLength();
    try (InputStream in = connection.getInputStream()) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      for (int n; (n = in.read(buf)) > 0; ) {
        out.write(buf, 0, n);
        if (reportProgress && listener != null && length > 0) {
          listener.onLoadProgressed(this, out.size() * 100 / length);
        }
      }
      return out.toByteArray();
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
    if (current instanceof BitmapDrawable && targetDensity > 0) {
      ((BitmapDrawable) current).setTargetDensity(targetDensity);
    }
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
