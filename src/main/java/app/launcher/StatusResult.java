/*
 * Parcelable Result that wraps one Status, which getStatus returns. It is written to a parcel as a
 * single-field object and read back through CREATOR.
 */
package app.launcher;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.api.Result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelableListCreator(22);
    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        // The status is written as field 1. beginObjectHeader must be called before it, and
        // finishObjectHeader after the last field, with the position that beginObjectHeader
        // returned.
        ParcelWriter.writeParcelable(parcel, 1, this.status, i);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
