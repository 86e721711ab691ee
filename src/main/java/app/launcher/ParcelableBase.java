package app.launcher;

import android.os.Parcelable;

/**
 * Base of the parcelables written field by field with ParcelWriter; none carries file
 * descriptors.
 */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
