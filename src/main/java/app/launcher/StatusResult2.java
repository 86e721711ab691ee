/*
 * Parcelable result holding a list and a status message; the message alone decides the status, and
 * the two values are written as two numbered fields.
 */
package app.launcher;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.api.Result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class StatusResult2 extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<StatusResult2> CREATOR = new StatusResultCreator(0);
    public final List results;
    public final String statusMessage;

    public StatusResult2(String str, ArrayList arrayList) {
        this.results = arrayList;
        this.statusMessage = str;
    }

    @Override
    public final Status getStatus() {
        // Any non-null message, even an empty one, counts as success; a null message counts as
        // canceled.
        if (this.statusMessage != null) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields 1 and 2 are written between beginObjectHeader and finishObjectHeader, which
        // closes the header at the position that beginObjectHeader returned.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeList(parcel, 1, this.results);
        ParcelWriter.writeString(parcel, 2, this.statusMessage);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
