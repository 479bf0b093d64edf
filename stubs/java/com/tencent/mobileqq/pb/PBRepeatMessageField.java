// Stand-in for the host's protobuf message runtime: a repeated message field.
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

public final class PBRepeatMessageField<M extends MessageMicro<M>> extends PBField {
  private final Supplier<M> factory;
  private final List<M> values = new ArrayList<>();

  public PBRepeatMessageField(int number, Supplier<M> factory) {
    super(number);
    this.factory = factory;
  }

  public List<M> get() {
    return values;
  }

  public M get(int index) {
    return values.get(index);
  }

  public void add(M value) {
    values.add(Objects.requireNonNull(value));
  }

  public void set(List<M> list) {
    values.clear();
    for (M value : list) {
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

  @Override
  public String toString() {
    return values.toString();
  }
}
