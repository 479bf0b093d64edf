// Stand-in for the host's image view that shows a URLDrawable: it follows the drawable's load, shows the
// picture once loaded and tells its URLDrawableDownListener.
package com.tencent.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Becomes the listener of each URLDrawable it is given and forwards the drawable's callbacks to
 * the down listener; on success it sets the drawable again so the view measures the loaded
 * picture.
 */
public class URLImageView extends ImageView implements URLDrawable.URLDrawableListener {
  private URLDrawableDownListener downListener;

  public URLImageView(Context context) {
    super(context);
  }

  public URLImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public URLImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setURLDrawableDownListener(URLDrawableDownListener listener) {
    this.downListener = listener;
  }

  public void setImageURL(String url) {
    final URLDrawable drawable = URLDrawable.getDrawable(url);
    setImageDrawable(drawable);
    if (drawable.getStatus() == URLDrawable.SUCCESSED) {
      post(new Runnable() {
        public void run() {
          if (downListener != null) {
            downListener.onLoadSuccessed(URLImageView.this, drawable);
          }
        }
      });
    } else {
      drawable.startDownload();
    }
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    super.setImageDrawable(drawable);
    if (drawable instanceof URLDrawable) {
      ((URLDrawable) drawable).setURLDrawableListener(this);
    }
  }

  public void onLoadSuccessed(URLDrawable drawable) {
    if (getDrawable() == drawable) {
      super.setImageDrawable(null);
      setImageDrawable(drawable);
    }
    if (downListener != null) {
      downListener.onLoadSuccessed(this, drawable);
    }
  }

  public void onLoadFialed(URLDrawable drawable, Throwable cause) {
    if (downListener != null) {
      downListener.onLoadFailed(this, drawable, cause);
    }
  }

  public void onLoadProgressed(URLDrawable drawable, int progress) {
    if (downListener != null) {
      downListener.onLoadProgressed(this, drawable, progress);
    }
  }

  public void onLoadCanceled(URLDrawable drawable) {
    if (downListener != null) {
      downListener.onLoadCancelled(this, drawable);
    }
  }
}
