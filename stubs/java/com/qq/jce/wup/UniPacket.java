// Stand-in for the host's JCE packet codec. No JCE codec is available here: decoding reports failure.
package com.qq.jce.wup;

public class UniPacket {
  private String encoding = "utf-8";

  public UniPacket(boolean useVersion3) {
  }

  public void a(String encodeName) {
    this.encoding = encodeName;
  }

  public void a(byte[] buffer) {
    throw new UnsupportedOperationException("JCE decoding is not available (" + encoding + ")");
  }

  public <T> T d(String name, T proxy) {
    return null;
  }
}
