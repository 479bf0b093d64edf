// Stand-in for the host's protobuf message runtime: common part of the single-value scalar fields.
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import java.util.Objects;

abstract class ScalarField<V> extends PBField {
  private final Codec<V> codec;
  V value;

  ScalarField(int number, Codec<V> codec) {
    super(number);
    this.codec = codec;
    this.value = codec.defaultValue;
  }

  void put(V newValue) {
    value = Objects.requireNonNull(newValue);
    hasFlag = true;
  }

  @Override
  public void clear() {
    value = codec.defaultValue;
    hasFlag = false;
  }

  @Override
  void writeTo(CodedOutputStream out) throws IOException {
    codec.write(out, number, value);
  }

  @Override
  boolean readFrom(CodedInputStream in, int wireType) throws IOException {
    if (wireType != codec.wireType) {
      return false;
    }
    put(codec.read(in));
    return true;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
