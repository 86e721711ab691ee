/*
 * Holds three COSE keys and a protocol number as an immutable parcelable value. Equality and
 * hashing cover all four fields. toString and writeToParcel both use each key's encoded bytes and
 * pass a missing key on as null. A shared creator instance handles reading parcels back.
 */
package app.launcher;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import common.DialogUtils;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class HmacSecretExtension extends AbstractSafeParcelable {
    public static final Parcelable.Creator<HmacSecretExtension> CREATOR = new CoseKeyCreator(5);
    public final int pinUvAuthProtocol;
    public final CoseKey coseKeyAgreement;
    public final CoseKey saltEnc;
    public final CoseKey saltAuth;

    public HmacSecretExtension(CoseKey coseKey, CoseKey coseKey2, CoseKey coseKey3, int i) {
        this.coseKeyAgreement = coseKey;
        this.saltEnc = coseKey2;
        this.saltAuth = coseKey3;
        this.pinUvAuthProtocol = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof HmacSecretExtension)) {
            return false;
        }
        HmacSecretExtension hmacSecretExtension = (HmacSecretExtension) obj;
        // Intrinsics.areEqual treats two null keys as equal, so null fields compare without
        // throwing.
        return Intrinsics.areEqual(this.coseKeyAgreement, hmacSecretExtension.coseKeyAgreement) && Intrinsics.areEqual(this.saltEnc, hmacSecretExtension.saltEnc) && Intrinsics.areEqual(this.saltAuth, hmacSecretExtension.saltAuth) && this.pinUvAuthProtocol == hmacSecretExtension.pinUvAuthProtocol;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal instances get equal hashes.
        // The int is boxed to fit the array.
        return Arrays.hashCode(new Object[]{this.coseKeyAgreement, this.saltEnc, this.saltAuth, Integer.valueOf(this.pinUvAuthProtocol)});
    }

    @Override // java.lang.Object
    public final String toString() {
        CoseKey coseKey = this.coseKeyAgreement;
        // Each key is encoded only when present; a null key is handed to safeString as null.
        String common = DialogSections.safeString(coseKey == null ? null : coseKey.encode());
        CoseKey coseKey2 = this.saltEnc;
        String common2 = DialogSections.safeString(coseKey2 == null ? null : coseKey2.encode());
        CoseKey coseKey3 = this.saltAuth;
        return CoreUtils.appendIntAndString(DialogUtils.concatAll("HmacSecretExtension{coseKeyAgreement=", common, ", saltEnc=", common2, ", saltAuth=").append(DialogSections.safeString(coseKey3 != null ? coseKey3.encode() : null)).append(", getPinUvAuthProtocol="), this.pinUvAuthProtocol, "}");
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position is needed at the end to close the header around everything
        // written in between.
        int beginHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        CoseKey coseKey = this.coseKeyAgreement;
        // Fields 1 to 3 hold the encoded keys as byte arrays, and a null key writes a null array.
        ParcelWriter.writeByteArray(parcel, 1, coseKey == null ? null : coseKey.encode());
        CoseKey coseKey2 = this.saltEnc;
        ParcelWriter.writeByteArray(parcel, 2, coseKey2 == null ? null : coseKey2.encode());
        CoseKey coseKey3 = this.saltAuth;
        ParcelWriter.writeByteArray(parcel, 3, coseKey3 != null ? coseKey3.encode() : null);
        // Field 4 gets an explicit header with a size of 4 bytes, followed by the raw int.
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.pinUvAuthProtocol);
        ParcelWriter.finishObjectHeader(parcel, beginHeader);
    }
}
