package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads what {@link ParcelWriter#write(Parcel, Parcelable)} wrote: 0 for null, else 1 and the value.
 */
public final class ParcelReader {
    private ParcelReader() {
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
