/*
 * A Parcelable creator that rebuilds activity results from a parcel and makes arrays of them for
 * the framework.
 */
package app.launcher;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a ParcelableActivityResult: the result code, a 0/1 flag, then the Intent when the flag
 * is 1.
 */
public final class ActivityResultCreator implements Parcelable.Creator<ParcelableActivityResult> {
    public final int selector;

    public ActivityResultCreator(int selector) {
        this.selector = selector;
    }

    @Override
    public final ParcelableActivityResult createFromParcel(Parcel parcel) {
        int resultCode = parcel.readInt();
        // Any nonzero flag reads an Intent, not only 1. A zero leaves data null and reads nothing
        // more, so the reads must match the writer's order and field count.
        Intent data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
        return new ParcelableActivityResult(data, resultCode);
    }

    @Override
    public final ParcelableActivityResult[] newArray(int size) {
        return new ParcelableActivityResult[size];
    }
}
