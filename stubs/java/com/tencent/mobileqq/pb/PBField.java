// Stand-in for the host's protobuf message runtime: base of every field, with its field number and presence.
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

public abstract class PBField {
  int number;
  boolean hasFlag;

  PBField(int number) {
    this.number = number;
  }

  public boolean has() {
    return hasFlag;
  }

  public void setHasFlag(boolean hasFlag) {
    this.hasFlag = hasFlag;
  }

  public abstract void clear();

  abstract void writeTo(CodedOutputStream out) throws IOException;

  /** Returns false, having read nothing, when the wire type does not fit this field. */
  abstract boolean readFrom(CodedInputStream in, int wireType) throws IOException;
}
