// Stand-in for the host's web event bridge.
package com.tencent.mobileqq.jsp;

import android.content.Intent;

import com.tencent.common.app.BaseApplicationImpl;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends an event to the web pages of the given domains as the broadcast ACTION_WEBVIEW_DISPATCH_EVENT
 * (extras: event name, data as JSON text, domains, source).
 */
public class EventApiPlugin {
  public static final String ACTION_DISPATCH_EVENT = "com.tencent.mobileqq.action.ACTION_WEBVIEW_DISPATCH_EVENT";
  public static final String KEY_EVENT = "event";
  public static final String KEY_DATA = "data";
  public static final String KEY_DOMAINS = "domains";
  public static final String KEY_SOURCE = "source";

  public static void dispatchEvent(String event, JSONObject data, List<String> domains, JSONObject source) {
    Intent intent = new Intent(ACTION_DISPATCH_EVENT);
    intent.putExtra(KEY_EVENT, event);
    intent.putExtra(KEY_DATA, data == null ? "{}" : data.toString());
    intent.putStringArrayListExtra(KEY_DOMAINS, domains == null ? new ArrayList<String>() : new ArrayList<String>(domains));
    if (source != null) {
      intent.putExtra(KEY_SOURCE, source.toString());
    }
    BaseApplicationImpl.getApplication().sendBroadcast(intent);
  }
}
