// Stand-in for the host's face adapter base for lists divided into letter sections (the list's
// pinned divider uses getLayoutId, isSectionHeader and bindSectionHeader).
package com.tencent.mobileqq.adapter;

import android.content.Context;
import android.view.View;

import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.widget.XListView;

public abstract class CharDividedFacePreloadBaseAdapter extends FacePreloadBaseAdapter {
  public CharDividedFacePreloadBaseAdapter(Context context, QQAppInterface app, XListView listView, boolean preload) {
    super(context, app, listView, 1, preload);
  }

  public abstract int getLayoutId();

  public abstract boolean isSectionHeader(int position);

  public abstract void bindSectionHeader(View view, int position);
}
