// Stand-in for the host's byte-packing helper (big-endian).
package com.tencent.mobileqq.utils.httputils;

public class PkgTools {
  public static void writeDWord(byte[] buf, int offset, long value) {
    buf[offset] = (byte) (value >>> 24);
    buf[offset + 1] = (byte) (value >>> 16);
    buf[offset + 2] = (byte) (value >>> 8);
    buf[offset + 3] = (byte) value;
  }

  public static long getLongData(byte[] buf, int offset) {
    return ((buf[offset] & 0xffL) << 24) | ((buf[offset + 1] & 0xffL) << 16) | ((buf[offset + 2] & 0xffL) << 8)
        | (buf[offset + 3] & 0xffL);
  }

  public static void copyData(byte[] dst, int dstOffset, byte[] src, int length) {
    System.arraycopy(src, 0, dst, dstOffset, length);
  }

  public static void copyData(byte[] dst, int dstOffset, byte[] src, int srcOffset, int length) {
    System.arraycopy(src, srcOffset, dst, dstOffset, length);
  }
}
