/*
 * Parcelable.Creator that rebuilds an HmacSecretExtension from a SafeParcel. It reads the object
 * header for the end position and walks the fields by id until that end. The three byte arrays are
 * wrapped in CoseKey, and the protocol number is passed through.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back the parcelables whose writers use these field ids; kind 5 is an
 * {@link HmacSecretExtension} (fields 1 to 3 encoded COSE keys, 4 the PIN/UV auth protocol).
 */
public final class CoseKeyCreator implements Parcelable.Creator {
    public final int kind;

    public CoseKeyCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The returned end offset bounds the loop, so data after this object is left for whoever
        // reads next.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        byte[] agreement = null;
        byte[] saltEnc = null;
        byte[] saltAuth = null;
        // Fields absent from the parcel keep these defaults: null keys and protocol 0.
        int protocol = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    agreement = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 2:
                    saltEnc = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 3:
                    saltAuth = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 4:
                    protocol = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by the size in their header, so extra fields from a
                    // writer do not stop the read.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if the read position is not exactly end, catching a malformed or truncated
        // parcel.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A missing array becomes a null key; CoseKey's constructor clones its argument and would
        // fail on null.
        return new HmacSecretExtension(agreement == null ? null : new CoseKey(agreement),
                saltEnc == null ? null : new CoseKey(saltEnc),
                saltAuth == null ? null : new CoseKey(saltAuth), protocol);
    }

    @Override
    public Object[] newArray(int size) {
        // Elements start null; the framework fills them.
        return new HmacSecretExtension[size];
    }
}
