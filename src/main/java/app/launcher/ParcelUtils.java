package app.launcher;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel helpers of the service proxies: a nullable value is written as a presence int (0 or 1)
 * followed by the value.
 */
public final class ParcelUtils {
    /** Read by each proxy call before it writes its arguments; it makes sure this class is loaded. */
    public static final int initMarker = 0;

    private ParcelUtils() {
    }

    public static void writeTypedObject(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** The Bundle that follows a presence int, or null when the int is 0. */
    public static Bundle readParcelable(Parcel parcel) {
        return parcel.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(parcel);
    }
}
