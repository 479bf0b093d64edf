// Stand-in for the host's protobuf message runtime: a single UTF-8 string field.
package com.tencent.mobileqq.pb;

public final class PBStringField extends ScalarField<String> {
  public PBStringField(int number) {
    super(number, Codec.STRING);
  }

  public String get() {
    return value;
  }

  public void set(String newValue) {
    put(newValue);
  }
}
