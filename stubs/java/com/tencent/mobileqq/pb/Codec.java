// Stand-in for the host's protobuf message runtime: wire encoding of one scalar type.
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;

final class Codec<V> {
  interface Writer<V> {
    void write(CodedOutputStream out, int number, V value) throws IOException;
  }

  interface Reader<V> {
    V read(CodedInputStream in) throws IOException;
  }

  static final Codec<Integer> INT32 = new Codec<>(WireFormat.WIRETYPE_VARINT, 0,
      (out, n, v) -> out.writeInt32(n, v), CodedInputStream::readInt32);
  static final Codec<Integer> UINT32 = new Codec<>(WireFormat.WIRETYPE_VARINT, 0,
      (out, n, v) -> out.writeUInt32(n, v), CodedInputStream::readUInt32);
  static final Codec<Long> UINT64 = new Codec<>(WireFormat.WIRETYPE_VARINT, 0L,
      (out, n, v) -> out.writeUInt64(n, v), CodedInputStream::readUInt64);
  static final Codec<String> STRING = new Codec<>(WireFormat.WIRETYPE_LENGTH_DELIMITED, "",
      (out, n, v) -> out.writeString(n, v), CodedInputStream::readString);
  static final Codec<ByteStringMicro> BYTES = new Codec<>(WireFormat.WIRETYPE_LENGTH_DELIMITED, ByteStringMicro.EMPTY,
      (out, n, v) -> out.writeByteArray(n, v.bytes()), in -> ByteStringMicro.wrap(in.readByteArray()));

  final int wireType;
  final V defaultValue;
  private final Writer<V> writer;
  private final Reader<V> reader;

  private Codec(int wireType, V defaultValue, Writer<V> writer, Reader<V> reader) {
    this.wireType = wireType;
    this.defaultValue = defaultValue;
    this.writer = writer;
    this.reader = reader;
  }

  void write(CodedOutputStream out, int number, V value) throws IOException {
    writer.write(out, number, value);
  }

  V read(CodedInputStream in) throws IOException {
    return reader.read(in);
  }

  boolean packable() {
    return wireType != WireFormat.WIRETYPE_LENGTH_DELIMITED;
  }
}
