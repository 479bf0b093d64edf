// Stand-in for the host's group album loader: pages the group's photos from the server replacement and
// posts them to the screen's handler (291 first page or refresh, 292 next page; arg1 0 = ok, obj the
// ArrayList<OpenTroopPhotoData> of the page; arg1 1 = failed, e.g. an unknown group).
package com.tencent.mobileqq.troop.data;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.troop.ablum.data.OpenTroopPhotoData;

import java.util.ArrayList;
import java.util.List;

import standin.server.Group;
import standin.server.Photo;
import standin.server.TroopServer;

public class TroopImageManager {
  public static final int MSG_LOADED = 291;
  public static final int MSG_MORE_LOADED = 292;
  public static final int PAGE_SIZE = 8;
  private final QQAppInterface app;
  private Handler handler;
  private final String troopUin;
  private final String troopCode;
  public int curIndex;
  private boolean hasMore;

  public TroopImageManager(QQAppInterface app, Handler handler, String troopUin, String troopCode) {
    this.app = app;
    this.handler = handler;
    this.troopUin = troopUin;
    this.troopCode = troopCode;
  }

  /** Continues from what the opener already shows: troop_imgs, troop_curindex, troop_has_moreimg. */
  public void init(Bundle bundle) {
    if (bundle == null) {
      return;
    }
    ArrayList<OpenTroopPhotoData> shown = bundle.getParcelableArrayList("troop_imgs");
    int count = shown == null ? 0 : shown.size();
    curIndex = bundle.getInt("troop_curindex", count);
    hasMore = bundle.getBoolean("troop_has_moreimg", false);
  }

  public void loadPhotos() {
    request(0, MSG_LOADED);
  }

  public void refreshImages() {
    request(0, MSG_LOADED);
  }

  public void loadMoreImages() {
    request(curIndex, MSG_MORE_LOADED);
  }

  public boolean hasMoreImage() {
    return hasMore;
  }

  public boolean hasCachedImages() {
    return hasMore;
  }

  /** No more replies reach the screen. */
  public void release() {
    handler = null;
  }

  public void destroy() {
    release();
    curIndex = 0;
    hasMore = false;
  }

  private void request(int start, int what) {
    if (handler == null) {
      return;
    }
    Message msg = handler.obtainMessage(what);
    Group group = TroopServer.get().group(troopCode != null && troopCode.length() > 0 ? troopCode : troopUin);
    if (group == null || app == null) {
      msg.arg1 = 1;
    } else {
      ArrayList<OpenTroopPhotoData> page = new ArrayList<OpenTroopPhotoData>();
      List<Photo> photos = Photo.page(group, start, PAGE_SIZE);
      for (Photo p : photos) {
        page.add(new OpenTroopPhotoData(p.url, p.name, p.timestamp));
      }
      curIndex = start + page.size();
      hasMore = curIndex < group.photos.size();
      msg.arg1 = 0;
      msg.obj = page;
    }
    handler.sendMessage(msg);
  }
}
