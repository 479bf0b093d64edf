// Stand-in for the host framework's outgoing packet: SSO command and bytes as a servlet fills them.
package mqq.app;

import java.util.HashMap;
import java.util.Map;

public class Packet {
  private String ssoCommand;
  private byte[] sendData;
  private long timeout = 30000L;
  private boolean noResponse;
  private final Map<String, Object> attributes = new HashMap<String, Object>();

  public void setSSOCommand(String cmd) {
    this.ssoCommand = cmd;
  }

  public String getSSOCommand() {
    return ssoCommand;
  }

  public void putSendData(byte[] data) {
    this.sendData = data;
  }

  public byte[] getSendData() {
    return sendData;
  }

  public void setTimeout(long timeout) {
    this.timeout = timeout;
  }

  public long getTimeout() {
    return timeout;
  }

  public void setAttributes(Map<String, Object> attributes) {
    if (attributes != null) {
      this.attributes.putAll(attributes);
    }
  }

  public Map<String, Object> getAttributes() {
    return attributes;
  }

  public void setNoResponse() {
    this.noResponse = true;
  }

  public boolean isNoResponse() {
    return noResponse;
  }
}
