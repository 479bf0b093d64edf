// Stand-in for the host's group link configuration.
package com.tencent.mobileqq.troop.utils;

import com.tencent.qphone.base.util.QLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Page URLs by key, read once from the standin/troop-links.properties resource of stubs/data (the host gets
 * them from its server config).
 */
public class TroopLinkManager {
  public static final String CONFIG = "/standin/troop-links.properties";
  private static TroopLinkManager instance;
  private final Properties links = new Properties();

  private TroopLinkManager() {
    try (InputStream in = TroopLinkManager.class.getResourceAsStream(CONFIG)) {
      if (in != null) {
        links.load(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8));
      }
    } catch (IOException e) {
      QLog.e("TroopLinkManager", 1, "cannot read " + CONFIG, e);
    }
  }

  public static synchronized TroopLinkManager getInstance() {
    if (instance == null) {
      instance = new TroopLinkManager();
    }
    return instance;
  }

  public String getUrl(String key) {
    return links.getProperty(key);
  }
}
