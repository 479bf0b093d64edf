// Stand-in for the host's protobuf message runtime: a single bytes field.
package com.tencent.mobileqq.pb;

public final class PBBytesField extends ScalarField<ByteStringMicro> {
  public PBBytesField(int number) {
    super(number, Codec.BYTES);
  }

  public ByteStringMicro get() {
    return value;
  }

  public void set(ByteStringMicro newValue) {
    put(newValue);
  }
}
