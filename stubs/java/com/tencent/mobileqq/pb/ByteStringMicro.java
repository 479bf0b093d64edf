// Stand-in for the host's protobuf message runtime: an immutable byte string.
package com.tencent.mobileqq.pb;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class ByteStringMicro {
  public static final ByteStringMicro EMPTY = new ByteStringMicro(new byte[0]);

  private final byte[] bytes;

  private ByteStringMicro(byte[] bytes) {
    this.bytes = bytes;
  }

  static ByteStringMicro wrap(byte[] bytes) {
    return bytes.length == 0 ? EMPTY : new ByteStringMicro(bytes);
  }

  public static ByteStringMicro copyFrom(byte[] bytes) {
    return wrap(bytes.clone());
  }

  public static ByteStringMicro copyFrom(byte[] bytes, int offset, int length) {
    return wrap(Arrays.copyOfRange(bytes, offset, offset + length));
  }

  public static ByteStringMicro copyFromUtf8(String text) {
    return wrap(text.getBytes(StandardCharsets.UTF_8));
  }

  byte[] bytes() {
    return bytes;
  }

  public byte[] toByteArray() {
    return bytes.clone();
  }

  public String toStringUtf8() {
    return new String(bytes, StandardCharsets.UTF_8);
  }

  public int size() {
    return bytes.length;
  }

  public boolean isEmpty() {
    return bytes.length == 0;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ByteStringMicro && Arrays.equals(bytes, ((ByteStringMicro) other).bytes);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(bytes);
  }

  @Override
  public String toString() {
    return toStringUtf8();
  }
}
