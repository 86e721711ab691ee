/*
 * A Google Play services safe-parcel record of a named event. writeToParcel puts its four fields
 * inside one object header under ids 2 to 5. Creator reads them back by id, in any order. A field
 * that is missing from the parcel keeps null, or 0 for the time.
 */
package app.launcher;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * An event a {@link ShortcutEntry} names (the one that triggers it, and the ones logged when it
 * times out, is triggered and expires): its name, parameters, origin and time, under field ids 2
 * to 5.
 */
public final class EntryAction extends ParcelableBase {
    public static final Parcelable.Creator<EntryAction> CREATOR = new Creator();
    public final String name;
    public final Bundle params;
    public final String origin;
    public final long timeMillis;

    public EntryAction(String name, Bundle params, String origin, long timeMillis) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timeMillis = timeMillis;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The token returned here must be passed to finishObjectHeader after the last field, which
        // closes the header around the fields.
        int token = ParcelWriter.beginObjectHeader(dest, 20293);
        // The false flag writes nothing for a null name, bundle or origin, so the reader leaves
        // that field null.
        SafeParcelWriter.writeString(dest, 2, this.name, false);
        SafeParcelWriter.writeBundle(dest, 3, this.params, false);
        SafeParcelWriter.writeString(dest, 4, this.origin, false);
        SafeParcelWriter.writeLong(dest, 5, this.timeMillis);
        ParcelWriter.finishObjectHeader(dest, token);
    }

    static final class Creator implements Parcelable.Creator<EntryAction> {
        @Override
        public EntryAction createFromParcel(Parcel parcel) {
            String name = null, origin = null;
            Bundle params = null;
            long timeMillis = 0L;
            // end is the position just past this object; the loop reads one field header at a time
            // until it reaches end.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: name = SafeParcelReader.createString(parcel, header); break;
                    case 3: params = SafeParcelReader.createBundle(parcel, header); break;
                    case 4: origin = SafeParcelReader.createString(parcel, header); break;
                    case 5: timeMillis = SafeParcelReader.readLong(parcel, header); break;
                    // Ids other than 2 to 5 are skipped over, so a parcel carrying extra fields
                    // still reads.
                    default: SafeParcelReader.skipUnknownField(parcel, header); break;
                }
            }
            // Throws unless reading stopped exactly at end, which catches a field that ran past
            // the object.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new EntryAction(name, params, origin, timeMillis);
        }

        @Override
        public EntryAction[] newArray(int size) {
            return new EntryAction[size];
        }
    }
}
