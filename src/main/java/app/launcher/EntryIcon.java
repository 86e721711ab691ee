/*
 * A safe-parcel record of a named user attribute. Its value sits in one of three nullable slots
 * (Long, String or Double), beside its set time and origin. writeToParcel writes ids 2 to 7 inside
 * one object header. Creator reads them back by id in any order and skips ids it does not know.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The user attribute a {@link ShortcutEntry} sets: its name, when it was set, its value (a long,
 * a string or a double) and origin, under field ids 2 to 7.
 */
public final class EntryIcon extends ParcelableBase {
    public static final Parcelable.Creator<EntryIcon> CREATOR = new Creator();
    public final String name;
    public final long setTimestamp;
    /**
     * Boxed so an absent value stays null instead of reading as 0; doubleValue is boxed for the
     * same reason.
     */
    public final Long longValue;
    public final String stringValue;
    public final Double doubleValue;
    public final String origin;

    public EntryIcon(String name, long setTimestamp, Long longValue, String stringValue, Double doubleValue, String origin) {
        this.name = name;
        this.setTimestamp = setTimestamp;
        this.longValue = longValue;
        this.stringValue = stringValue;
        this.doubleValue = doubleValue;
        this.origin = origin;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int token = ParcelWriter.beginObjectHeader(dest, 20293);
        SafeParcelWriter.writeString(dest, 2, this.name, false);
        // setTimestamp is a primitive, so it is always written.
        SafeParcelWriter.writeLong(dest, 3, this.setTimestamp);
        // With the false flag a null value writes no field at all. An attribute holding only a
        // string writes ids 2, 3, 5 and 7, and the reader then leaves longValue and doubleValue
        // null.
        SafeParcelWriter.writeLongObject(dest, 4, this.longValue, false);
        SafeParcelWriter.writeString(dest, 5, this.stringValue, false);
        SafeParcelWriter.writeDoubleObject(dest, 6, this.doubleValue, false);
        SafeParcelWriter.writeString(dest, 7, this.origin, false);
        ParcelWriter.finishObjectHeader(dest, token);
    }

    static final class Creator implements Parcelable.Creator<EntryIcon> {
        @Override
        public EntryIcon createFromParcel(Parcel parcel) {
            String name = null, stringValue = null, origin = null;
            long setTimestamp = 0L;
            Long longValue = null;
            Double doubleValue = null;
            // end marks where this object's fields stop; any field not found keeps the default set
            // above (null, or 0 for setTimestamp).
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: name = SafeParcelReader.createString(parcel, header); break;
                    case 3: setTimestamp = SafeParcelReader.readLong(parcel, header); break;
                    case 4: longValue = SafeParcelReader.readLongObject(parcel, header); break;
                    case 5: stringValue = SafeParcelReader.createString(parcel, header); break;
                    case 6: doubleValue = SafeParcelReader.readDoubleObject(parcel, header); break;
                    case 7: origin = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header); break;
                }
            }
            // Throws unless reading stopped exactly at end.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new EntryIcon(name, setTimestamp, longValue, stringValue, doubleValue, origin);
        }

        @Override
        public EntryIcon[] newArray(int size) {
            return new EntryIcon[size];
        }
    }
}
