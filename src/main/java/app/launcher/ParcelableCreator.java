/*
 * Rebuilds a one-boolean parcelable from the tagged layout ParcelWriter writes. The selector given
 * at construction picks the class, and the object is parsed the same way for both.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator of the parcelables written field by field with ParcelWriter; the selector picks the
 * class: 12 a BooleanParcelable, 24 a BooleanParcelable2 (both one boolean as field 1).
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int selector;

    public ParcelableCreator(int selector) {
        this.selector = selector;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Stays false when the object carries no field 1.
        boolean value = false;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Other ids are skipped by the size in their header, so unknown fields do not stop the
        // read.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                value = SafeParcelReader.readBoolean(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails when the reads did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        switch (selector) {
            case 12:
                return new BooleanParcelable(value);
            case 24:
                return new BooleanParcelable2(value);
            // An unknown selector throws only after the object has already been consumed from the
            // parcel.
            default:
                throw new IllegalStateException("Unknown parcel selector " + selector);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (selector) {
            case 12:
                return new BooleanParcelable[size];
            case 24:
                return new BooleanParcelable2[size];
            default:
                throw new IllegalStateException("Unknown parcel selector " + selector);
        }
    }
}
