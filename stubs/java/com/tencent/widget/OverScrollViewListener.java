// Stand-in for the host's listener of an XListView's pull past its top.
package com.tencent.widget;

import android.view.View;

public interface OverScrollViewListener {
  void onScrollBegin(int position, View header, ListView listView);

  void onScrolling(int position, View header, ListView listView);

  /** Returns true to keep the header shown (a refresh started). */
  boolean onOverScrollEnd(int position, View header, ListView listView);

  void onScrollCancel(int position, View header, ListView listView);
}
