// Stand-in for the host's group file transfer service: uploads local files to the server replacement
// and downloads group files into a local folder, a chunk per step on the main looper, with pause,
// resume, restart and stop; every status change goes to the file observers and the app's observers.
package com.tencent.mobileqq.troop.utils;

import android.os.Handler;
import android.os.Looper;

import com.tencent.mobileqq.app.BizTroopObserver;
import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.filemanager.util.FileManagerUtil;
import com.tencent.mobileqq.troop.data.TroopFileInfo;
import com.tencent.mobileqq.troop.data.TroopFileInfo.StatusEnum;
import com.tencent.mobileqq.troop.data.TroopFileStatusInfo;
import com.tencent.mobileqq.utils.NetworkUtil;
import com.tencent.qphone.base.util.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import standin.server.GroupFile;
import standin.server.GroupFiles;
import standin.server.TroopServer;

public class TroopFileTransferManager {
  /** A transfer moves this share of the file per step, so progress shows in a few steps. */
  public static final int STEPS = 4;
  private static final Map<String, TroopFileTransferManager> managers = new HashMap<String, TroopFileTransferManager>();
  public final QQAppInterface app;
  public final long troopUin;
  private final TroopFileManager fileManager;
  private final Handler handler = new Handler(Looper.getMainLooper());
  /** Bytes of uploads in progress, read from the local file when the upload started. */
  private final Map<UUID, byte[]> uploadData = new HashMap<UUID, byte[]>();

  public static synchronized TroopFileTransferManager getMgrByTroopUin(QQAppInterface app, long troopUin) {
    String key = app.getAccount() + "/" + troopUin;
    TroopFileTransferManager manager = managers.get(key);
    if (manager == null) {
      manager = new TroopFileTransferManager(app, troopUin);
      managers.put(key, manager);
    }
    return manager;
  }

  static synchronized void clearAll() {
    managers.clear();
  }

  TroopFileTransferManager(QQAppInterface app, long troopUin) {
    this.app = app;
    this.troopUin = troopUin;
    this.fileManager = TroopFileManager.getMgrByTroopUin(app, troopUin);
  }

  /** Where a downloaded group file is kept. */
  public static File localFileOf(long troopUin, String fileName) {
    return new File(new File(BaseApplication.getContext().getFilesDir(), "troopfiles/" + troopUin), fileName);
  }

  private static File thumbFileOf(long troopUin, UUID uuid, int size) {
    return new File(new File(BaseApplication.getContext().getCacheDir(), "troopthumbs/" + troopUin), uuid + "_" + size);
  }

  /** Uploads that are running, waiting, paused or failed. */
  public int getUploadingCount() {
    return getUploadTasks().size();
  }

  /** Upload tasks of this group (those still listed in the upload list). */
  public int getTaskCount() {
    return getUploadingCount();
  }

  public ArrayList<TroopFileInfo> getUploadTasks() {
    ArrayList<TroopFileInfo> list = new ArrayList<TroopFileInfo>();
    for (TroopFileInfo info : fileManager.getAllFileInfos()) {
      if (StatusEnum.isUploadingStatus(info.status)) {
        list.add(info);
      }
    }
    return list;
  }

  public void uploadLocalFiles(ArrayList<String> paths, boolean resend) {
    for (String path : paths) {
      File file = new File(path);
      TroopFileInfo info = new TroopFileInfo();
      info.uuid = UUID.randomUUID();
      info.fileId = info.uuid;
      info.fileName = file.getName();
      info.fileSize = file.length();
      info.localFile = path;
      info.uploadTime = (int) (System.currentTimeMillis() / 1000);
      info.uploaderUin = (int) Long.parseLong(app.getCurrentAccountUin());
      info.type = 102;
      info.hasThumbnail = FileManagerUtil.GetFileType(info.fileName) == 0;
      info.status = StatusEnum.SCANNING;
      fileManager.putFileInfo(info);
      fileManager.notifyAdded(info);
      changed(info);
      schedule(info);
    }
  }

  public TroopFileStatusInfo getStatusInfo(String fileKey) {
    TroopFileInfo info = fileManager.getFileInfo(fileKey);
    return info == null ? null : statusOf(info);
  }

  TroopFileStatusInfo statusOf(TroopFileInfo info) {
    TroopFileStatusInfo s = new TroopFileStatusInfo();
    s.uuid = info.uuid;
    s.status = info.status;
    s.fileName = info.fileName;
    s.fileSize = info.fileSize;
    s.transferredSize = info.transferredSize;
    s.localFile = info.localFile;
    s.localFileName = info.localFile == null ? null : new File(info.localFile).getName();
    s.thumbnailFile = info.thumbnailPath;
    s.troopUin = troopUin;
    s.url = info.fileKey;
    s.remotePath = info.fileKey;
    s.busId = info.type;
    return s;
  }

  public void pauseUpload(UUID uuid) {
    setStatusIf(uuid, StatusEnum.UPLOAD_SUSPEND, StatusEnum.SCANNING, StatusEnum.UPLOADING);
  }

  public void resumeUpload(UUID uuid) {
    TroopFileInfo info = setStatusIf(uuid, StatusEnum.UPLOADING, StatusEnum.UPLOAD_SUSPEND, StatusEnum.UPLOAD_INTERRUPT);
    if (info != null) {
      schedule(info);
    }
  }

  public void restartUpload(UUID uuid) {
    TroopFileInfo info = fileManager.getFileInfo(uuid);
    if (info != null && info.status == StatusEnum.UPLOAD_INTERRUPT) {
      info.transferredSize = 0;
      uploadData.remove(uuid);
      resumeUpload(uuid);
    }
  }

  /** Cancels an upload: the task and its file leave the lists. */
  public void stopUpload(UUID uuid) {
    TroopFileInfo info = fileManager.getFileInfo(uuid);
    if (info != null && StatusEnum.isUploadingStatus(info.status)) {
      uploadData.remove(uuid);
      fileManager.removeFileInfo(uuid);
      info.status = StatusEnum.DELETED;
      changed(info);
    }
  }

  public void startDownload(String fileKey, String fileName, long fileSize, int busId) {
    TroopFileInfo info = fileManager.getFileInfo(fileKey);
    if (info == null) {
      info = new TroopFileInfo();
      info.uuid = UUID.randomUUID();
      info.fileId = info.uuid;
      info.fileKey = fileKey;
      info.fileName = fileName;
      info.fileSize = fileSize;
      info.type = busId;
      fileManager.putFileInfo(info);
    }
    if (info.status == StatusEnum.NOT_DOWNLOAD || info.status == StatusEnum.DOWNLOAD_INTERRUPT
        || info.status == StatusEnum.DOWNLOADED) {
      info.transferredSize = 0;
      info.status = StatusEnum.DOWNLOADING;
      changed(info);
      schedule(info);
    }
  }

  public void pauseDownload(UUID uuid) {
    setStatusIf(uuid, StatusEnum.DOWNLOAD_SUSPEND, StatusEnum.DOWNLOADING);
  }

  public void resumeDownload(UUID uuid) {
    TroopFileInfo info = setStatusIf(uuid, StatusEnum.DOWNLOADING, StatusEnum.DOWNLOAD_SUSPEND, StatusEnum.DOWNLOAD_INTERRUPT);
    if (info != null) {
      schedule(info);
    }
  }

  public void restartDownload(UUID uuid) {
    TroopFileInfo info = fileManager.getFileInfo(uuid);
    if (info != null && info.status == StatusEnum.DOWNLOAD_INTERRUPT) {
      info.transferredSize = 0;
      resumeDownload(uuid);
    }
  }

  /** Stops a download and drops the part written so far. */
  public void stopDownload(UUID uuid) {
    TroopFileInfo info = fileManager.getFileInfo(uuid);
    if (info != null && (info.status == StatusEnum.DOWNLOADING || info.status == StatusEnum.DOWNLOAD_SUSPEND
        || info.status == StatusEnum.DOWNLOAD_INTERRUPT)) {
      localFileOf(troopUin, info.fileName).delete();
      info.transferredSize = 0;
      info.localFile = null;
      info.status = StatusEnum.NOT_DOWNLOAD;
      changed(info);
    }
  }

  /** Writes a thumbnail of an image file (its bytes, from the local copy or the server) for the list. */
  public void requestThumbnail(final UUID uuid, final int size) {
    final TroopFileInfo info = fileManager.getFileInfo(uuid);
    if (info == null || !info.hasThumbnail || info.thumbnailPath != null) {
      return;
    }
    handler.post(new Runnable() {
      public void run() {
        String path = writeThumbnail(info, size);
        if (path != null) {
          info.thumbnailPath = path;
          changed(info);
        }
      }
    });
  }

  public void getThumbnail(UUID uuid, int size) {
    requestThumbnail(uuid, size);
  }

  /** A thumbnail of a file known by its server path only. */
  public void getThumbnailByUrl(String url, String fileName, int busId, int size) {
    TroopFileInfo info = fileManager.getFileInfo(url);
    if (info != null) {
      requestThumbnail(info.uuid, size);
    }
  }

  /** The poll: transfers left running while the network is gone are marked interrupted. */
  public void checkTransfers() {
    if (NetworkUtil.isNetworkAvailable(BaseApplication.getContext())) {
      return;
    }
    for (final TroopFileInfo info : fileManager.getAllFileInfos()) {
      if (info.status == StatusEnum.SCANNING || info.status == StatusEnum.UPLOADING || info.status == StatusEnum.DOWNLOADING) {
        handler.post(new Runnable() {
          public void run() {
            interrupt(info);
          }
        });
      }
    }
  }

  private String writeThumbnail(TroopFileInfo info, int size) {
    try {
      byte[] data;
      if (info.localFile != null && new File(info.localFile).isFile()) {
        data = Files.readAllBytes(new File(info.localFile).toPath());
      } else {
        data = TroopServer.get().files.download(troopUin, info.fileKey);
      }
      File thumb = thumbFileOf(troopUin, info.uuid, size);
      thumb.getParentFile().mkdirs();
      Files.write(thumb.toPath(), data);
      return thumb.getPath();
    } catch (IOException | GroupFiles.GroupFileException e) {
      return null;
    }
  }

  private TroopFileInfo setStatusIf(UUID uuid, StatusEnum to, StatusEnum... from) {
    TroopFileInfo info = fileManager.getFileInfo(uuid);
    if (info == null) {
      return null;
    }
    for (StatusEnum s : from) {
      if (info.status == s) {
        info.status = to;
        changed(info);
        return info;
      }
    }
    return null;
  }

  private void schedule(final TroopFileInfo info) {
    handler.post(new Runnable() {
      public void run() {
        step(info);
      }
    });
  }

  private void step(TroopFileInfo info) {
    if (info.status != StatusEnum.SCANNING && info.status != StatusEnum.UPLOADING && info.status != StatusEnum.DOWNLOADING) {
      return;
    }
    if (!NetworkUtil.isNetworkAvailable(BaseApplication.getContext())) {
      interrupt(info);
      return;
    }
    try {
      if (info.status == StatusEnum.DOWNLOADING) {
        downloadStep(info);
      } else {
        uploadStep(info);
      }
    } catch (IOException e) {
      interrupt(info);
      return;
    } catch (GroupFiles.GroupFileException e) {
      TroopFileError.onError(troopUin, e.getMessage());
      if (e.code == GroupFiles.ERR_NO_FILE) {
        fileManager.removeFileInfo(info.uuid);
        info.status = StatusEnum.DELETED;
        changed(info);
      } else {
        interrupt(info);
      }
      return;
    }
    if (info.status == StatusEnum.UPLOADING || info.status == StatusEnum.DOWNLOADING) {
      schedule(info);
    }
  }

  private void uploadStep(TroopFileInfo info) throws IOException, GroupFiles.GroupFileException {
    byte[] data = uploadData.get(info.uuid);
    if (data == null) {
      data = Files.readAllBytes(new File(info.localFile).toPath());
      uploadData.put(info.uuid, data);
      info.fileSize = data.length;
    }
    if (info.status == StatusEnum.SCANNING) {
      info.status = StatusEnum.UPLOADING;
      changed(info);
      return;
    }
    info.transferredSize = Math.min(data.length, info.transferredSize + chunk(data.length));
    if (info.transferredSize < data.length) {
      changed(info);
      return;
    }
    GroupFile f = TroopServer.get().files.upload(troopUin, info.uuid.toString(),
        Long.parseLong(app.getCurrentAccountUin()), info.fileName, data, info.type);
    uploadData.remove(info.uuid);
    info.fileKey = f.path;
    info.uploadTime = (int) f.uploadTime;
    info.status = StatusEnum.UPLOADED;
    info.justUploaded = true;
    changed(info);
  }

  private void downloadStep(TroopFileInfo info) throws IOException, GroupFiles.GroupFileException {
    byte[] data = TroopServer.get().files.download(troopUin, info.fileKey);
    File local = localFileOf(troopUin, info.fileName);
    local.getParentFile().mkdirs();
    long from = info.transferredSize > data.length ? 0 : info.transferredSize;
    int n = (int) Math.min(data.length - from, chunk(data.length));
    try (RandomAccessFile out = new RandomAccessFile(local, "rw")) {
      if (from == 0) {
        out.setLength(0);
      }
      out.seek(from);
      out.write(data, (int) from, n);
    }
    info.fileSize = data.length;
    info.transferredSize = from + n;
    if (info.transferredSize >= data.length) {
      info.localFile = local.getPath();
      info.status = StatusEnum.DOWNLOADED;
    }
    changed(info);
  }

  private static long chunk(long size) {
    return Math.max(1, (size + STEPS - 1) / STEPS);
  }

  private void interrupt(TroopFileInfo info) {
    if (info.status == StatusEnum.DOWNLOADING) {
      info.status = StatusEnum.DOWNLOAD_INTERRUPT;
    } else if (info.status == StatusEnum.SCANNING || info.status == StatusEnum.UPLOADING) {
      info.status = StatusEnum.UPLOAD_INTERRUPT;
    } else {
      return;
    }
    changed(info);
  }

  private void changed(TroopFileInfo info) {
    fileManager.notifyUpdated(info);
    notifyStatus(info);
  }

  void notifyStatus(TroopFileInfo info) {
    app.notifyObservers(BizTroopObserver.class, BizTroopObserver.TYPE_TROOP_FILE_STATUS, true, statusOf(info));
  }
}
