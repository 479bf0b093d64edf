// Stand-in for the host's per-account entity store.
package com.tencent.mobileqq.data;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.persistence.EntityManagerFactory;

public class QQEntityManagerFactory extends EntityManagerFactory {
  private final String account;

  public QQEntityManagerFactory(String account) {
    super(BaseApplicationImpl.getApplication(), account + ".db");
    this.account = account;
  }

  public void verifyAuthentication() {
    if (account == null || !account.equals(BaseApplicationImpl.getApplication().getRuntime().getAccount())) {
      throw new IllegalStateException("the store's account is not logged in: " + account);
    }
  }
}
