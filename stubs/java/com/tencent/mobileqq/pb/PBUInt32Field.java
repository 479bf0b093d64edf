// Stand-in for the host's protobuf message runtime: a single uint32 field.
package com.tencent.mobileqq.pb;

public final class PBUInt32Field extends ScalarField<Integer> {
  public PBUInt32Field(int number) {
    super(number, Codec.UINT32);
  }

  public int get() {
    return value;
  }

  public void set(int newValue) {
    put(newValue);
  }
}
