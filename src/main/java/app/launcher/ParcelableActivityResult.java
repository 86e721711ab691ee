/*
 * Holds an activity's result code and its optional Intent as a Parcelable, so the pair can be
 * written into a Parcel.
 */
package app.launcher;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableActivityResult implements Parcelable {
    public static final Parcelable.Creator<ParcelableActivityResult> CREATOR = new ActivityResultCreator(0);
    public final int resultCode;
    public final Intent data;

    public ParcelableActivityResult(final Intent data, final int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public String toString() {
        final int resultCode = this.resultCode;
        String s;
        // Maps -1 and 0, Android's RESULT_OK and RESULT_CANCELED, to their names; any other code
        // prints as a number, so 5 gives "resultCode=5".
        if (resultCode != -1) {
            if (resultCode != 0) {
                s = String.valueOf(resultCode);
            }
            else {
                s = "RESULT_CANCELED";
            }
        }
        else {
            s = "RESULT_OK";
        }
        return "ActivityResult{resultCode=" + s + ", data=" + this.data + '}';
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel layout is the result code, then a 1 or 0 flag, then the Intent only when the flag
     * is 1; any reader must consume fields in exactly this order.
     */
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeInt(resultCode);
        final Intent data = this.data;
        // Marker telling whether an intent follows.
        int hasData;
        if (data == null) {
            hasData = 0;
        }
        else {
            hasData = 1;
        }
        parcel.writeInt(hasData);
        if (data != null) {
            data.writeToParcel(parcel, flags);
        }
    }
}
