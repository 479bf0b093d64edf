// Stand-in for the host's protobuf message runtime: a single uint64 field.
package com.tencent.mobileqq.pb;

public final class PBUInt64Field extends ScalarField<Long> {
  public PBUInt64Field(int number) {
    super(number, Codec.UINT64);
  }

  public long get() {
    return value;
  }

  public void set(long newValue) {
    put(newValue);
  }
}
