// Stand-in for the host's persistent entity base: a key and a status (1000 new, 1001 stored).
package com.tencent.mobileqq.persistence;

import java.io.Serializable;

public abstract class Entity implements Serializable {
  public static final int NEW = 1000;
  public static final int MANAGED = 1001;
  private int _status = NEW;

  public int getStatus() {
    return _status;
  }

  public void setStatus(int status) {
    this._status = status;
  }

  public abstract String getEntityKey();
}
