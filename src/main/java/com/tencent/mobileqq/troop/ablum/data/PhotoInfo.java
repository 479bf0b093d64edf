/*
 * Describes one image chosen for upload, with its source path, thumbnail, remark, URL, source
 * type, selection and load flags and optional crop data, and flattens part of it into a Parcel.
 */
package com.tencent.mobileqq.troop.ablum.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mobileqq.app.utils.CrowdLogCat;

import unnamed.PhotoInfoCreator;

/**
 * @Description 上传的图片信息
 */
public class PhotoInfo implements Parcelable {
    //上传的图片路径
    public String path = "";
    //裁剪的图片路径(缩略图)
    public String thumbPath = "";
    //图片说明
    public String remark = "";
    public String url = "";
    //图片来源类型
    public int sourceType = 1;
    //图片是否被选中
    public boolean checked;
    public boolean compressed;
    public boolean original;
    //大图正在加载或已加载
    public boolean loaded;
    //大图已下载过
    public boolean downloaded;
    //图片裁剪信息
    public PictureCutInfo cutInfo;

    public static final Creator CREATOR = new PhotoInfoCreator();
    @Override
    public int describeContents() {
        CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWC5xTqCzFNdTscPoRsOM6cpDMFHNcLEZMDteD5s6Rf9fQTDzLIDGe+LsIarWCOlUc=", 0);
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWC5xTqCzFNdTscPoRsOM6cwtrsWub/1cAfbwSr9j2OO84liRJ7cXhXq9eDKypp51Q=", 0);
        // Writes path, thumbPath, url, sourceType and cutInfo in that fixed order; remark and the
        // boolean flags are not written, so they do not survive a trip through a parcel.
        dest.writeString(path);
        dest.writeString(thumbPath);
        dest.writeString(url);
        dest.writeInt(sourceType);
        // cutInfo is written as a nested Parcelable with the same flags; a null cutInfo is written
        // as a null entry.
        dest.writeParcelable(cutInfo, flags);
    }
}
