// Stand-in for the host's protobuf message runtime: message base that writes and reads the protobuf wire format.
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MessageMicro<T extends MessageMicro<T>> extends PBField {
  private static final Map<Class<?>, Layout> LAYOUTS = new ConcurrentHashMap<>();

  protected MessageMicro() {
    super(0);
  }

  protected static <M extends MessageMicro<M>> M field(int number, M message) {
    message.number = number;
    return message;
  }

  @SuppressWarnings("unchecked")
  public T get() {
    return (T) this;
  }

  public void set(T value) {
    if (value != this) {
      byte[] copy = value.toByteArray();
      clear();
      try {
        mergeFrom(copy);
      } catch (InvalidProtocolBufferMicroException e) {
        throw new IllegalStateException(e);
      }
    }
    hasFlag = true;
  }

  @Override
  public boolean has() {
    if (hasFlag) {
      return true;
    }
    for (PBField f : fields()) {
      if (f.has()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void clear() {
    for (PBField f : fields()) {
      f.clear();
    }
    hasFlag = false;
  }

  public byte[] toByteArray() {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
    try {
      for (PBField f : fields()) {
        if (f.has()) {
          f.writeTo(out);
        }
      }
      out.flush();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return bytes.toByteArray();
  }

  public T mergeFrom(byte[] data) throws InvalidProtocolBufferMicroException {
    try {
      readFields(CodedInputStream.newInstance(data));
    } catch (IOException e) {
      throw new InvalidProtocolBufferMicroException(String.valueOf(e.getMessage()), e);
    }
    return get();
  }

  @Override
  void writeTo(CodedOutputStream out) throws IOException {
    out.writeByteArray(number, toByteArray());
  }

  @Override
  boolean readFrom(CodedInputStream in, int wireType) throws IOException {
    if (wireType != WireFormat.WIRETYPE_LENGTH_DELIMITED) {
      return false;
    }
    readDelimited(in);
    return true;
  }

  void readDelimited(CodedInputStream in) throws IOException {
    int oldLimit = in.pushLimit(in.readRawVarint32());
    readFields(in);
    in.popLimit(oldLimit);
    hasFlag = true;
  }

  private void readFields(CodedInputStream in) throws IOException {
    Layout layout = layout();
    for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
      Field member = layout.byNumber.get(WireFormat.getTagFieldNumber(tag));
      PBField f = member == null ? null : fieldValue(member);
      if (f == null || !f.readFrom(in, WireFormat.getTagWireType(tag))) {
        in.skipField(tag);
      }
    }
  }

  private List<PBField> fields() {
    Field[] members = layout().ordered;
    List<PBField> result = new ArrayList<>(members.length);
    for (Field member : members) {
      result.add(fieldValue(member));
    }
    return result;
  }

  private PBField fieldValue(Field member) {
    try {
      return (PBField) member.get(this);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  private Layout layout() {
    return LAYOUTS.computeIfAbsent(getClass(), c -> new Layout(this));
  }

  @Override
  public String toString() {
    StringBuilder text = new StringBuilder(getClass().getSimpleName()).append('{');
    for (Field member : layout().ordered) {
      PBField f = fieldValue(member);
      if (f.has()) {
        text.append(member.getName()).append('=').append(f).append(' ');
      }
    }
    return text.append('}').toString();
  }

  private static final class Layout {
    final Field[] ordered;
    final Map<Integer, Field> byNumber = new HashMap<>();

    Layout(MessageMicro<?> sample) {
      List<Field> members = new ArrayList<>();
      for (Field member : sample.getClass().getFields()) {
        if (!Modifier.isStatic(member.getModifiers()) && PBField.class.isAssignableFrom(member.getType())) {
          member.setAccessible(true);
          members.add(member);
        }
      }
      members.sort(Comparator.comparingInt(member -> sample.fieldValue(member).number));
      for (Field member : members) {
        int number = sample.fieldValue(member).number;
        if (number <= 0 || byNumber.put(number, member) != null) {
          throw new IllegalStateException(sample.getClass().getName() + ": bad or repeated field number " + number);
        }
      }
      ordered = members.toArray(new Field[0]);
    }
  }
}
