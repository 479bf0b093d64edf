// Stand-in for the host's file-manager helpers: file type by extension, preview rule, entities, names.
package com.tencent.mobileqq.filemanager.util;

import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.filemanager.data.FileManagerEntity;
import com.tencent.mobileqq.troop.data.TroopFileStatusInfo;

import java.io.File;
import java.util.Locale;

public class FileManagerUtil {
  public static final int TYPE_PICTURE = 0;
  public static final int TYPE_MUSIC = 1;
  public static final int TYPE_VIDEO = 2;
  public static final int TYPE_WORD = 3;
  public static final int TYPE_ZIP = 4;
  public static final int TYPE_APK = 5;
  public static final int TYPE_EXCEL = 6;
  public static final int TYPE_PPT = 7;
  public static final int TYPE_HTML = 8;
  public static final int TYPE_PDF = 9;
  public static final int TYPE_TXT = 10;
  public static final int TYPE_UNKNOWN = 11;
  /** Files larger than this are not previewed online. */
  public static final long PREVIEW_MAX_SIZE = 20L * 1024 * 1024;

  /** Takes an extension (with or without its dot) or a whole file name. */
  public static int GetFileType(String nameOrExt) {
    if (nameOrExt == null) {
      return TYPE_UNKNOWN;
    }
    String ext = nameOrExt.substring(nameOrExt.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    switch (ext) {
      case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp":
        return TYPE_PICTURE;
      case "mp3": case "wav": case "wma": case "aac": case "flac": case "amr": case "m4a":
        return TYPE_MUSIC;
      case "mp4": case "avi": case "rmvb": case "mkv": case "mov": case "3gp": case "flv":
        return TYPE_VIDEO;
      case "doc": case "docx": case "wps":
        return TYPE_WORD;
      case "zip": case "rar": case "7z":
        return TYPE_ZIP;
      case "apk":
        return TYPE_APK;
      case "xls": case "xlsx":
        return TYPE_EXCEL;
      case "ppt": case "pptx":
        return TYPE_PPT;
      case "htm": case "html":
        return TYPE_HTML;
      case "pdf":
        return TYPE_PDF;
      case "txt":
        return TYPE_TXT;
      default:
        return TYPE_UNKNOWN;
    }
  }

  /** Documents and text up to PREVIEW_MAX_SIZE can be previewed without downloading. */
  public static boolean canPreview(QQAppInterface app, String name, long size) {
    int type = GetFileType(name);
    boolean doc = type == TYPE_WORD || type == TYPE_EXCEL || type == TYPE_PPT || type == TYPE_PDF || type == TYPE_TXT;
    return doc && size > 0 && size <= PREVIEW_MAX_SIZE;
  }

  public static FileManagerEntity newEntityByTroopFileInfo(TroopFileStatusInfo info) {
    FileManagerEntity entity = new FileManagerEntity();
    entity.nSessionId = info.uuid == null ? 0 : info.uuid.getMostSignificantBits();
    entity.strFilePath = info.localFile;
    entity.nFileType = GetFileType(info.fileName);
    return entity;
  }

  /** Names over 20 characters keep their head and tail around "...". */
  public static String cutLongName(String name) {
    if (name == null || name.length() <= 20) {
      return name;
    }
    return name.substring(0, 10) + "..." + name.substring(name.length() - 7);
  }

  public static String generateAlbumRawURL(String path, int width, int height, File file) {
    return (file != null ? file : new File(path)).toURI().toString();
  }
}
