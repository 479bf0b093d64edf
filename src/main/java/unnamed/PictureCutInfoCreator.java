package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mobileqq.troop.ablum.data.PictureCutInfo;

public final class PictureCutInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public PictureCutInfo readFromParcel(Parcel in) {
        PictureCutInfo cutInfo = new PictureCutInfo();
        // A null rect was written as length -1 and reads back as null.
        cutInfo.rect = in.createIntArray();
        // Four ints follow the array, in the writer's order left, top, right, bottom.
        cutInfo.left = in.readInt();
        cutInfo.top = in.readInt();
        cutInfo.right = in.readInt();
        cutInfo.bottom = in.readInt();
        return cutInfo;
    }

    public PictureCutInfo[] createArray(int size) {
        return new PictureCutInfo[size];
    }
}
