// Stand-in for the video picker's result entry: the path of a video to send.
package com.welveno.util.file;

import android.os.Parcel;
import android.os.Parcelable;

public class SendInfo implements Parcelable {
  public static final Creator<SendInfo> CREATOR = new Creator<SendInfo>() {
    public SendInfo createFromParcel(Parcel in) {
      return new SendInfo(in.readString());
    }

    public SendInfo[] newArray(int size) {
      return new SendInfo[size];
    }
  };
  private final String path;

  public SendInfo(String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel out, int flags) {
    out.writeString(path);
  }
}
