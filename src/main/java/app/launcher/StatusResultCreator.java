/*
 * Builds a StatusResult2 from a safe-parcelable payload. It walks the payload's fields up to the
 * end position given by the header, then constructs the result from whatever fields turned up.
 * newArray supplies typed arrays.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads back a {@link StatusResult2}: field 1 its list of results (strings), field 2 its status
 * message.
 */
public final class StatusResultCreator implements Parcelable.Creator {
    /**
     * Stored at construction and never read by either method.
     */
    public final int kind;

    public StatusResultCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The returned end position bounds the loop below and is checked again by ensureAtEnd.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList results = null;
        String message = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: {
                    // After readList, the position is set to start + size. Parsing therefore
                    // resumes right after field 1 whatever length readList consumed.
                    int size = SafeParcelReader.readSize(parcel, header);
                    int start = parcel.dataPosition();
                    // If field 1 appears again, the new list replaces the earlier one.
                    results = new ArrayList();
                    parcel.readList(results, StatusResultCreator.class.getClassLoader());
                    parcel.setDataPosition(start + size);
                    break;
                }
                case 2:
                    message = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped by their size, so extra fields do not stop the
                    // read.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A field that never appeared stays null, so the result may carry a null message or a null
        // list.
        return new StatusResult2(message, results);
    }

    @Override
    public Object[] newArray(int size) {
        return new StatusResult2[size];
    }
}
