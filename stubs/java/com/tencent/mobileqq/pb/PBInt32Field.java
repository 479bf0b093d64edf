// Stand-in for the host's protobuf message runtime: a single int32 field.
package com.tencent.mobileqq.pb;

public final class PBInt32Field extends ScalarField<Integer> {
  public PBInt32Field(int number) {
    super(number, Codec.INT32);
  }

  public int get() {
    return value;
  }

  public void set(int newValue) {
    put(newValue);
  }
}
