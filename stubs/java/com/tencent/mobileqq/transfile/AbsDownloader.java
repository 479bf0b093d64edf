// Stand-in for the host's download cache: each downloaded URL is kept as one file in the app's cache.
package com.tencent.mobileqq.transfile;

import com.tencent.qphone.base.util.BaseApplication;
import com.tencent.qphone.base.util.MD5;

import java.io.File;

public class AbsDownloader {
  public static File cacheFile(String url) {
    File dir = new File(BaseApplication.getContext().getCacheDir(), "download");
    dir.mkdirs();
    return new File(dir, MD5.toMD5(url));
  }

  public static boolean hasFile(String url) {
    return url != null && cacheFile(url).exists();
  }

  public static File getFile(String url) {
    if (url == null) {
      return null;
    }
    File file = cacheFile(url);
    return file.exists() ? file : null;
  }
}
