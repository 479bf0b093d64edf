// Stand-in for the host's protobuf message runtime: a repeated message field.
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.util.function.Supplier;

public final class PBRepeatMessageField<M extends MessageMicro<M>> extends RepeatedField<M> {
  private final Supplier<M> factory;

  public PBRepeatMessageField(int number, Supplier<M> factory) {
    super(number);
    this.factory = factory;
  }

  @Override
  void writeTo(CodedOutputStream out) throws IOException {
    for (M value : values) {
      out.writeByteArray(number, value.toByteArray());
    }
  }

  @Override
  boolean readFrom(CodedInputStream in, int wireType) throws IOException {
    if (wireType != WireFormat.WIRETYPE_LENGTH_DELIMITED) {
      return false;
    }
    M value = factory.get();
    value.readDelimited(in);
    add(value);
    return true;
  }
}
