// Stand-in for the host's group file service: the cache of one group's files for one account, loaded
// page by page from the server replacement, and the observers it tells of loads and changes.
package com.tencent.mobileqq.troop.utils;

import android.os.Handler;
import android.os.Looper;

import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.filemanager.util.FileManagerUtil;
import com.tencent.mobileqq.filemanager.util.FileUtil;
import com.tencent.mobileqq.troop.data.TroopFileInfo;
import com.tencent.mobileqq.troop.data.TroopFileObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.GroupFile;
import standin.server.GroupFiles;
import standin.server.TroopServer;

public class TroopFileManager {
  public static final int PAGE_SIZE = 5;
  private static final Map<String, TroopFileManager> managers = new HashMap<String, TroopFileManager>();
  public final QQAppInterface app;
  public final long troopUin;
  private final Map<UUID, TroopFileInfo> infos = new LinkedHashMap<UUID, TroopFileInfo>();
  private final List<TroopFileObserver> observers = new CopyOnWriteArrayList<TroopFileObserver>();
  private final Handler handler = new Handler(Looper.getMainLooper());
  /** Search results cached by search file type, read when the search screen is offline. */
  public final Map<Integer, List> fileListByType = new HashMap<Integer, List>();
  private int loadedCount;
  private int serverCount = -1;
  private boolean allLoaded;
  private long lastLoadTime;

  public static synchronized TroopFileManager getMgrByTroopUin(QQAppInterface app, long troopUin) {
    String key = app.getAccount() + "/" + troopUin;
    TroopFileManager manager = managers.get(key);
    if (manager == null) {
      manager = new TroopFileManager(app, troopUin);
      managers.put(key, manager);
    }
    return manager;
  }

  /** Drops every cached manager (the host does so when the account logs out). */
  public static synchronized void clearAll() {
    managers.clear();
    TroopFileTransferManager.clearAll();
  }

  TroopFileManager(QQAppInterface app, long troopUin) {
    this.app = app;
    this.troopUin = troopUin;
  }

  public void registerObserver(TroopFileObserver observer) {
    if (observer != null && !observers.contains(observer)) {
      observers.add(observer);
    }
  }

  public void unregisterObserver(TroopFileObserver observer) {
    observers.remove(observer);
  }

  /** The number of files the group has on the server as last loaded, else the number cached. */
  public synchronized int getFileCount() {
    return serverCount >= 0 ? serverCount : infos.size();
  }

  /**
   * Reloads the newest page. freq is the least number of seconds between two loads (0: now); returns
   * whether a load was started.
   */
  public boolean loadFileList(int freq) {
    if (!dueForLoad(freq)) {
      return false;
    }
    request(0, PAGE_SIZE, true);
    return true;
  }

  /** Reloads all files, for the views grouped by type (1) or uploader (2). */
  public boolean loadGroupedFileList(int freq, int by) {
    if (!dueForLoad(freq)) {
      return false;
    }
    request(0, Integer.MAX_VALUE, false);
    return true;
  }

  /** Loads the page after the files loaded so far. */
  public void loadMore() {
    request(loadedCount, PAGE_SIZE, true);
  }

  public synchronized boolean isAllFileLoaded() {
    return allLoaded;
  }

  public synchronized Collection<TroopFileInfo> getAllFileInfos() {
    List<TroopFileInfo> list = new ArrayList<TroopFileInfo>();
    for (TroopFileInfo info : infos.values()) {
      if (info.status != TroopFileInfo.StatusEnum.DELETED) {
        list.add(info);
      }
    }
    return list;
  }

  public synchronized TroopFileInfo getFileInfo(UUID uuid) {
    return uuid == null ? null : infos.get(uuid);
  }

  public synchronized TroopFileInfo getFileInfo(String fileKey) {
    for (TroopFileInfo info : infos.values()) {
      if (fileKey != null && fileKey.equals(info.fileKey)) {
        return info;
      }
    }
    return null;
  }

  public synchronized void putFileInfo(TroopFileInfo info) {
    infos.put(info.uuid, info);
  }

  /**
   * Takes in a file the server reported (a search result): a file already cached by that server
   * path keeps its transfer state and gets the server's fields, else the info is cached as it is.
   */
  public synchronized void putFileInfo(String fileKey, TroopFileInfo info) {
    TroopFileInfo cached = getFileInfo(fileKey);
    if (cached == null) {
      infos.put(info.uuid, info);
      return;
    }
    cached.fileName = info.fileName;
    cached.fileSize = info.fileSize;
    cached.uploadTime = info.uploadTime;
    cached.type = info.type;
    cached.uploaderUin = info.uploaderUin;
  }

  synchronized void removeFileInfo(UUID uuid) {
    infos.remove(uuid);
  }

  /** An opened file is no longer shown as just uploaded. */
  public synchronized void markFileOpened(UUID uuid) {
    TroopFileInfo info = infos.get(uuid);
    if (info != null) {
      info.justUploaded = false;
    }
  }

  private synchronized boolean dueForLoad(int freq) {
    long now = System.currentTimeMillis();
    if (freq > 0 && lastLoadTime != 0 && now - lastLoadTime < freq * 1000L) {
      return false;
    }
    lastLoadTime = now;
    return true;
  }

  private void request(final int offset, final int count, final boolean byTime) {
    handler.post(new Runnable() {
      public void run() {
        Collection<TroopFileInfo> result;
        try {
          GroupFiles files = TroopServer.get().files;
          List<GroupFile> page = files.list(troopUin, offset, count);
          int total = files.count(troopUin);
          result = merge(page, offset, total);
        } catch (GroupFiles.GroupFileException e) {
          TroopFileError.onError(troopUin, e.getMessage());
          result = null;
        }
        for (TroopFileObserver observer : observers) {
          observer.onFileListLoaded(result, byTime && offset == 0);
        }
      }
    });
  }

  private synchronized Collection<TroopFileInfo> merge(List<GroupFile> page, int offset, int total) {
    if (offset == 0) {
      List<UUID> stale = new ArrayList<UUID>();
      for (TroopFileInfo info : infos.values()) {
        if (!TroopFileInfo.StatusEnum.isUploadingStatus(info.status)) {
          stale.add(info.uuid);
        }
      }
      for (GroupFile f : page) {
        stale.remove(UUID.fromString(f.id));
      }
      for (UUID uuid : stale) {
        infos.remove(uuid);
      }
    }
    for (GroupFile f : page) {
      UUID uuid = UUID.fromString(f.id);
      TroopFileInfo info = infos.get(uuid);
      if (info == null) {
        info = new TroopFileInfo();
        info.uuid = uuid;
        info.fileId = uuid;
        File local = TroopFileTransferManager.localFileOf(troopUin, f.name);
        if (local.isFile() && local.length() == f.size) {
          info.status = TroopFileInfo.StatusEnum.DOWNLOADED;
          info.localFile = local.getPath();
          info.transferredSize = f.size;
        } else {
          info.status = TroopFileInfo.StatusEnum.NOT_DOWNLOAD;
        }
        infos.put(uuid, info);
      }
      info.fileKey = f.path;
      info.fileName = f.name;
      info.fileSize = f.size;
      info.uploadTime = (int) f.uploadTime;
      info.expireTime = (int) f.expireTime;
      info.type = f.busId;
      info.uploaderUin = (int) f.uploader;
      info.hasThumbnail = FileManagerUtil.GetFileType(FileUtil.getExtension(f.name)) == 0;
    }
    loadedCount = offset + page.size();
    serverCount = total;
    allLoaded = loadedCount >= total;
    return getAllFileInfos();
  }

  void notifyAdded(final TroopFileInfo info) {
    handler.post(new Runnable() {
      public void run() {
        for (TroopFileObserver observer : observers) {
          observer.onFileAdded(info);
        }
      }
    });
  }

  void notifyUpdated(final TroopFileInfo info) {
    handler.post(new Runnable() {
      public void run() {
        for (TroopFileObserver observer : observers) {
          if (info.status == TroopFileInfo.StatusEnum.DELETED) {
            observer.removeFile(info);
          }
          observer.onFileUpdated(info);
        }
      }
    });
  }

  /** Deletes an uploaded file on the server; the file leaves the cache and the observers' lists. */
  public void deleteFile(final TroopFileInfo info) {
    handler.post(new Runnable() {
      public void run() {
        try {
          TroopServer.get().files.delete(troopUin, Long.parseLong(app.getCurrentAccountUin()), info.fileKey);
        } catch (GroupFiles.GroupFileException e) {
          if (e.code != GroupFiles.ERR_NO_FILE) {
            TroopFileError.onError(troopUin, e.getMessage());
            return;
          }
        }
        synchronized (TroopFileManager.this) {
          infos.remove(info.uuid);
          if (serverCount > 0) {
            serverCount--;
            loadedCount = Math.max(0, loadedCount - 1);
          }
        }
        info.status = TroopFileInfo.StatusEnum.DELETED;
        notifyUpdated(info);
        TroopFileTransferManager.getMgrByTroopUin(app, troopUin).notifyStatus(info);
      }
    });
  }
}
