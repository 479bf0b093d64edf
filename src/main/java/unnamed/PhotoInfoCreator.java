/*
 * A Parcelable creator that rebuilds PhotoInfo objects and makes typed arrays for them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mobileqq.troop.ablum.data.PhotoInfo;
import com.tencent.mobileqq.troop.ablum.data.PictureCutInfo;

public final class PhotoInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    /**
     * Fields are read in the fixed order path, thumbPath, url, sourceType, cutInfo, which must
     * match the writer. Any field not read here keeps its PhotoInfo default.
     */
    public PhotoInfo readFromParcel(Parcel in) {
        PhotoInfo photoInfo = new PhotoInfo();
        photoInfo.path = in.readString();
        photoInfo.thumbPath = in.readString();
        photoInfo.url = in.readString();
        photoInfo.sourceType = in.readInt();
        // This class's class loader is used to find the PictureCutInfo creator, and a null written
        // by the writer reads back as null.
        photoInfo.cutInfo = (PictureCutInfo) in.readParcelable(getClass().getClassLoader());
        return photoInfo;
    }

    public PhotoInfo[] createArray(int size) {
        return new PhotoInfo[size];
    }
}
