// Stand-in for the host's HTTP helper.
package com.tencent.biz.common.util;

import android.os.Handler;
import android.os.Looper;

import com.tencent.qphone.base.util.QLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches a URL off the main thread and answers on the main thread. The system property "standin.http.root"
 * points fetches at this machine: http://host/path is read from &lt;root&gt;/host/path (a file: or loopback URL);
 * without it, from the "http/host/path" resource of stubs/data.
 */
public class CommUtils {
  public interface RequestCallback {
    void onResult(String content);
  }

  public static final String ROOT_PROPERTY = "standin.http.root";
  private static final ExecutorService executor = Executors.newSingleThreadExecutor();

  public static void requestUrl(final String url, final RequestCallback callback) {
    final Handler main = new Handler(Looper.getMainLooper());
    executor.execute(new Runnable() {
      public void run() {
        final String content = fetch(url);
        if (callback != null) {
          main.post(new Runnable() {
            public void run() {
              callback.onResult(content);
            }
          });
        }
      }
    });
  }

  static URL localUrl(String url) throws IOException {
    URL remote = new URL(url);
    String path = remote.getHost() + remote.getPath();
    String root = System.getProperty(ROOT_PROPERTY);
    if (root != null && root.length() > 0) {
      return new URL(root.endsWith("/") ? root + path : root + "/" + path);
    }
    URL resource = CommUtils.class.getResource("/http/" + path);
    if (resource == null) {
      throw new IOException("no local copy of " + url);
    }
    return resource;
  }

  static String fetch(String url) {
    try (InputStream in = localUrl(url).openStream()) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buf = new byte[4096];
      for (int n; (n = in.read(buf)) > 0; ) {
        out.write(buf, 0, n);
      }
      return new String(out.toByteArray(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      QLog.e("CommUtils", 1, "requestUrl failed: " + url, e);
      return null;
    }
  }
}
