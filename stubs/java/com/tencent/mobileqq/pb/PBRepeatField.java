// Stand-in for the host's protobuf message runtime: a repeated scalar field.
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PBRepeatField<V> extends PBField {
  private final Codec<V> codec;
  private final List<V> values = new ArrayList<>();

  private PBRepeatField(int number, Codec<V> codec) {
    super(number);
    this.codec = codec;
  }

  public static PBRepeatField<Long> uint64(int number) {
    return new PBRepeatField<>(number, Codec.UINT64);
  }

  public List<V> get() {
    return values;
  }

  public V get(int index) {
    return values.get(index);
  }

  public void add(V value) {
    values.add(Objects.requireNonNull(value));
  }

  public void set(List<V> list) {
    values.clear();
    for (V value : list) {
      add(value);
    }
  }

  public int size() {
    return values.size();
  }

  public boolean isEmpty() {
    return values.isEmpty();
  }

  @Override
  public boolean has() {
    return !values.isEmpty();
  }

  @Override
  public void clear() {
    values.clear();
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

  @Override
  public String toString() {
    return values.toString();
  }
}
