/*
 * A Parcelable creator that rebuilds OpenTroopPhotoData from a parcel and makes typed arrays for
 * it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mobileqq.troop.ablum.data.OpenTroopPhotoData;

public final class OpenTroopPhotoDataCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public OpenTroopPhotoData readFromParcel(Parcel in) {
        // Reads two strings and then a long, and passes them to the constructor in that order. The
        // writer must write the same fields in the same sequence.
        return new OpenTroopPhotoData(in.readString(), in.readString(), in.readLong());
    }

    public OpenTroopPhotoData[] createArray(int size) {
        return new OpenTroopPhotoData[size];
    }
}
