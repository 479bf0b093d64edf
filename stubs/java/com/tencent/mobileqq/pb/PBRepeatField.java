// Stand-in for the host's protobuf message runtime: a repeated scalar field.
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;

public final class PBRepeatField<V> extends RepeatedField<V> {
  private final Codec<V> codec;

  private PBRepeatField(int number, Codec<V> codec) {
    super(number);
    this.codec = codec;
  }

  public static PBRepeatField<Long> uint64(int number) {
    return new PBRepeatField<>(number, Codec.UINT64);
  }

  @Override
  void writeTo(CodedOutputStream out) throws IOException {
    for (V value : values) {
      codec.write(out, number, value);
    }
  }

  @Override
  boolean readFrom(CodedInputStream in, int wireType) throws IOException {
    if (wireType == codec.wireType) {
      add(codec.read(in));
      return true;
    }
    if (wireType != WireFormat.WIRETYPE_LENGTH_DELIMITED || !codec.packable()) {
      return false;
    }
    int oldLimit = in.pushLimit(in.readRawVarint32());
    while (in.getBytesUntilLimit() > 0) {
      add(codec.read(in));
    }
    in.popLimit(oldLimit);
    return true;
  }
}
