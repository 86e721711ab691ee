/*
 * Wraps a single boolean flag as a Parcelable value: equals and hashCode compare only that flag,
 * and writeToParcel frames it inside an object header as one numbered field, which the shared
 * CREATOR rebuilds on the reading side.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable2 extends ParcelableBase {
    public static final Parcelable.Creator<BooleanParcelable2> CREATOR = new ParcelableCreator(24);
    public final boolean enabled;

    public BooleanParcelable2(boolean z) {
        this.enabled = Boolean.valueOf(z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanParcelable2)) {
            return false;
        }
        BooleanParcelable2 booleanParcelable2 = (BooleanParcelable2) obj;
        return this.enabled == booleanParcelable2.enabled;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int writeBegin = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field number 1 with a 4-byte payload, matching the single int written next; true is
        // stored as 1 and false as 0.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, writeBegin);
    }
}
