// Stand-in for the host's group file helpers: network checks before transfers, progress, status of a
// file by uuid or path, and whether the account administers the group (from the server replacement).
package com.tencent.mobileqq.troop.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.filemanager.util.FileManagerUtil;
import com.tencent.mobileqq.troop.data.TroopFileInfo;
import com.tencent.mobileqq.troop.data.TroopFileStatusInfo;
import com.tencent.mobileqq.utils.NetworkUtil;
import com.tencent.mobileqq.widget.QQToast;
import com.tencent.qphone.base.util.BaseApplication;

import java.util.UUID;

import standin.server.Group;
import standin.server.Member;
import standin.server.TroopServer;

public class TroopFileUtils {
  public static final int NET_NONE = 0;
  public static final int NET_MOBILE = 1;
  public static final int NET_WIFI = 2;

  public static void showNetworkUnable(QQAppInterface app, long troopUin) {
    QQToast.makeText(BaseApplication.getContext(), QQToast.TYPE_FAIL, "当前网络不可用，请检查你的网络设置", 0).show();
  }

  /** 0 no network, 1 a mobile network (ask before sending), 2 wifi. */
  public static int checkNetType(Context context) {
    int type = NetworkUtil.getNetworkType(context);
    if (type == NetworkUtil.TYPE_NONE) {
      return NET_NONE;
    }
    return type == NetworkUtil.TYPE_WIFI ? NET_WIFI : NET_MOBILE;
  }

  /** Same as checkNetType(Context), telling the user when there is no network. */
  public static int checkNetType(QQAppInterface app, Context context, long troopUin) {
    int type = checkNetType(context);
    if (type == NET_NONE) {
      showNetworkUnable(app, troopUin);
    }
    return type;
  }

  public static int computeProgress(long done, long total) {
    if (total <= 0) {
      return 0;
    }
    return (int) Math.min(100, done * 100 / total);
  }

  /** The status of a file known by uuid or server path; an unknown file is taken into the cache as not downloaded. */
  public static TroopFileStatusInfo getFileStatusInfo(QQAppInterface app, long troopUin, String uuid, String url,
      String name, long size, int busId) {
    TroopFileManager manager = TroopFileManager.getMgrByTroopUin(app, troopUin);
    TroopFileInfo info = TextUtils.isEmpty(uuid) ? null : manager.getFileInfo(UUID.fromString(uuid));
    if (info == null && !TextUtils.isEmpty(url)) {
      info = manager.getFileInfo(url);
    }
    if (info == null) {
      info = new TroopFileInfo();
      info.uuid = TextUtils.isEmpty(uuid) ? UUID.randomUUID() : UUID.fromString(uuid);
      info.fileId = info.uuid;
      info.fileKey = url;
      info.fileName = name;
      info.fileSize = size;
      info.type = busId;
      info.hasThumbnail = FileManagerUtil.GetFileType(name) == 0;
      info.status = TroopFileInfo.StatusEnum.NOT_DOWNLOAD;
      manager.putFileInfo(info);
    }
    return TroopFileTransferManager.getMgrByTroopUin(app, troopUin).statusOf(info);
  }

  /** The group's owner or one of its admins. */
  public static boolean IsTroopAdmin(QQAppInterface app, long troopUin) {
    Group group = TroopServer.get().group(troopUin);
    if (group == null) {
      return false;
    }
    long uin = Long.parseLong(app.getCurrentAccountUin());
    Member member = group.member(uin);
    return group.owner == uin || (member != null && member.admin);
  }
}
