/*
 * Reads back three tagged-layout parcelables, chosen by the kind given at construction, and writes
 * the service request in the same layout. Each read takes the object's end from its header and
 * loops over field headers until that end. It stores fields by id, skips other ids by their size,
 * and then checks that it stopped exactly at the end. Fields absent from the parcel keep their
 * defaults of 0, false or null. writeRequest and case 23 must agree on each id, because the reader
 * matches fields by id, not by order.
 */
package app.launcher;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

/**
 * Reads back the parcelables whose writers use these field ids: kind 22 a {@link StatusResult},
 * 23 a {@link GetServiceRequest}, 26 a {@link ParcelableIntList}. Also writes the service request.
 */
public final class ParcelableListCreator implements Parcelable.Creator {
    /**
     * 22, 23 or any other value; every other value, 26 included, reads a ParcelableIntList.
     */
    public final int kind;

    public ParcelableListCreator(int kind) {
        this.kind = kind;
    }

    /** The service request's fields under ids 1 to 15 (9 unused). */
    public static void writeRequest(GetServiceRequest request, Parcel parcel, int flags) {
        // Opens the object with a size placeholder that finishObjectHeader fills in with the byte
        // count of all the fields written in between.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Each int field is a header holding size 4 and the id, e.g. 0x00040001 for the version,
        // followed by the int.
        SafeParcelWriter.writeInt(parcel, 1, request.version);
        SafeParcelWriter.writeInt(parcel, 2, request.serviceId);
        SafeParcelWriter.writeInt(parcel, 3, request.apiVersion);
        // With false as last argument, a null string, binder, array, bundle or account writes no
        // field at all, and the reader leaves that value null.
        SafeParcelWriter.writeString(parcel, 4, request.packageName, false);
        SafeParcelWriter.writeIBinder(parcel, 5, request.callback, false);
        SafeParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags, false);
        SafeParcelWriter.writeBundle(parcel, 7, request.extras, false);
        SafeParcelWriter.writeParcelable(parcel, 8, request.account, flags, false);
        // Id 9 is never written; a reader that meets it skips it.
        SafeParcelWriter.writeTypedArray(parcel, 10, request.requiredFeatures, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 11, request.optionalFeatures, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 12, request.hasAccountFlag);
        SafeParcelWriter.writeInt(parcel, 13, request.callingUid);
        SafeParcelWriter.writeBoolean(parcel, 14, request.offlineAccess);
        SafeParcelWriter.writeString(parcel, 15, request.callingPackage, false);
        // Must come after the last field so the size covers them all.
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Returns the position where this object's fields end; every loop below reads up to it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        switch (kind) {
            case 22: {
                Status status = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) == 1) {
                        // A Status nested as its own object under field 1; a missing field gives a
                        // StatusResult holding null.
                        status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new StatusResult(status);
            }
            case 23: {
                // Defaults for fields the parcel leaves out, matching what writeRequest omits for
                // nulls.
                int version = 0, serviceId = 0, apiVersion = 0, callingUid = 0;
                String packageName = null, callingPackage = null;
                IBinder binder = null;
                Scope[] scopes = null;
                Bundle extras = null;
                Account account = null;
                Feature[] required = null, optional = null;
                boolean hasAccountFlag = false, offlineAccess = false;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1: version = SafeParcelReader.readInt(parcel, header); break;
                        case 2: serviceId = SafeParcelReader.readInt(parcel, header); break;
                        case 3: apiVersion = SafeParcelReader.readInt(parcel, header); break;
                        case 4: packageName = SafeParcelReader.createString(parcel, header); break;
                        case 5: binder = SafeParcelReader.readIBinder(parcel, header); break;
                        case 6: scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR); break;
                        case 7: extras = SafeParcelReader.createBundle(parcel, header); break;
                        case 8: account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR); break;
                        case 10: required = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR); break;
                        case 11: optional = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR); break;
                        case 12: hasAccountFlag = SafeParcelReader.readBoolean(parcel, header); break;
                        case 13: callingUid = SafeParcelReader.readInt(parcel, header); break;
                        case 14: offlineAccess = SafeParcelReader.readBoolean(parcel, header); break;
                        case 15: callingPackage = SafeParcelReader.createString(parcel, header); break;
                        // Id 9 and any id not known here are skipped by their size, so a parcel
                        // with extra fields still reads.
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GetServiceRequest(version, serviceId, apiVersion, packageName, binder, scopes, extras,
                        account, required, optional, hasAccountFlag, callingUid, offlineAccess, callingPackage);
            }
            default: {
                ArrayList items = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) == 1) {
                        // The int list of field 1; it stays null when the field is absent.
                        items = SafeParcelReader.createIntegerList(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableIntList(items);
            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Must map kinds the same way as createFromParcel, so the arrays match the objects it
        // makes.
        switch (kind) {
            case 22:
                return new StatusResult[size];
            case 23:
                return new GetServiceRequest[size];
            default:
                return new ParcelableIntList[size];
        }
    }
}
