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
        // readIntArray fills a preallocated array and throws unless the written length is exactly
        // 4.
        cutInfo.rect = new int[4];
        in.readIntArray(cutInfo.rect);
        // Four ints follow the array; the writer must use order x, y, width, height.
        cutInfo.x = in.readInt();
        cutInfo.y = in.readInt();
        cutInfo.width = in.readInt();
        cutInfo.height = in.readInt();
        return cutInfo;
    }

    public PictureCutInfo[] createArray(int size) {
        return new PictureCutInfo[size];
    }
}
