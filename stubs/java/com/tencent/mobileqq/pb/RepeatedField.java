// Stand-in for the host's protobuf message runtime: the list part of a repeated field.
package com.tencent.mobileqq.pb;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

abstract class RepeatedField<V> extends PBField {
  final List<V> values = new ArrayList<>();

  RepeatedField(int number) {
    super(number);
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
  public String toString() {
    return values.toString();
  }
}
