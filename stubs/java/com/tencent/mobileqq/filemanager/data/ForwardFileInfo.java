// Stand-in for the host's description of a file handed to the file viewer or the forward picker.
package com.tencent.mobileqq.filemanager.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ForwardFileInfo implements Parcelable {
  public static final Creator<ForwardFileInfo> CREATOR = new Creator<ForwardFileInfo>() {
    public ForwardFileInfo createFromParcel(Parcel in) {
      ForwardFileInfo info = new ForwardFileInfo();
      info.sessionId = in.readLong();
      info.cloudType = in.readInt();
      info.type = in.readInt();
      info.localPath = in.readString();
      info.fileName = in.readString();
      info.fileSize = in.readLong();
      info.troopUin = in.readLong();
      info.uuid = in.readString();
      return info;
    }

    public ForwardFileInfo[] newArray(int size) {
      return new ForwardFileInfo[size];
    }
  };
  private long sessionId;
  private int cloudType;
  private int type;
  private String localPath;
  private String fileName;
  private long fileSize;
  private long troopUin;
  private String uuid;

  public void setSessionId(long sessionId) {
    this.sessionId = sessionId;
  }

  public void setCloudType(int cloudType) {
    this.cloudType = cloudType;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setLocalPath(String localPath) {
    this.localPath = localPath;
  }

  public String getLocalPath() {
    return localPath;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public String getFileName() {
    return fileName;
  }

  public void setFileSize(long fileSize) {
    this.fileSize = fileSize;
  }

  public void setTroopUin(long troopUin) {
    this.troopUin = troopUin;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel out, int flags) {
    out.writeLong(sessionId);
    out.writeInt(cloudType);
    out.writeInt(type);
    out.writeString(localPath);
    out.writeString(fileName);
    out.writeLong(fileSize);
    out.writeLong(troopUin);
    out.writeString(uuid);
  }
}
