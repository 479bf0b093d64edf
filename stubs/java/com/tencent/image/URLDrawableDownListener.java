// Stand-in for the host's listener of a URLImageView's picture load.
package com.tencent.image;

import android.view.View;

public interface URLDrawableDownListener {
  void onLoadCancelled(View view, URLDrawable drawable);

  void onLoadFailed(View view, URLDrawable drawable, Throwable cause);

  void onLoadInterrupted(View view, URLDrawable drawable, InterruptedException cause);

  void onLoadProgressed(View view, URLDrawable drawable, int progress);

  void onLoadSuccessed(View view, URLDrawable drawable);
}
