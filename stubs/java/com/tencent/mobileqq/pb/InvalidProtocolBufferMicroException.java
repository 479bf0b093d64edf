// Stand-in for the host's protobuf message runtime: thrown when bytes do not parse as a message.
package com.tencent.mobileqq.pb;

import java.io.IOException;

public class InvalidProtocolBufferMicroException extends IOException {
  private static final long serialVersionUID = 1L;

  public InvalidProtocolBufferMicroException(String message) {
    super(message);
  }

  public InvalidProtocolBufferMicroException(String message, Throwable cause) {
    super(message, cause);
  }
}
