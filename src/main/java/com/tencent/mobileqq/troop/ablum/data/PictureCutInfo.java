/*
 * Stores crop bounds for a picture, as an int array plus separate left, top, right and bottom
 * edges, and writes them to a Parcel so PhotoInfo can nest it.
 */
package com.tencent.mobileqq.troop.ablum.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mobileqq.app.utils.CrowdLogCat;

import unnamed.PictureCutInfoCreator;

/**
 *@Description 图片裁剪信息
 */
public class PictureCutInfo implements Parcelable {
    public int[] rect;
    public int left = 0;
    public int top = 0;
    public int right = 0;
    public int bottom = 0;
    public int clipTop = 0;
    public int cutMode = 0;

    public static final Creator CREATOR = new PictureCutInfoCreator();
    @Override
    public int describeContents() {
        CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWC5xTqCzFNdW37R+KQYJe2+pFZKNLUFSiTlpgJT94NVgTQok72cokdsiCfoi2jGIk=", 0);
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWC5xTqCzFNdW37R+KQYJe2+pFZKNLUFShio0U/YTzvlgBLzJoiZ6CinGUxhSWIrsNOHAFIF81RCw==", 0);
        // The array goes first, with its length, then the four edges in order; clipTop and cutMode
        // are not written, so they do not travel in the parcel.
        dest.writeIntArray(rect);
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(right);
        dest.writeInt(bottom);
    }
}
