/*
 * Parcelable request for a Google Play services connection, carrying the service id, API version,
 * caller package, account, scopes, extras and features. The constructor replaces null arrays and
 * extras with empty values. For request versions below 2, it fetches the account from the passed
 * binder instead of keeping that binder as the callback. Writing to a parcel is done by
 * ParcelableListCreator, which also backs CREATOR.
 */
package app.launcher;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.Feature;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Scope;

public final class GetServiceRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetServiceRequest> CREATOR;
    /**
     * Zero-length arrays shared by all requests; they stand in for null scope and feature lists,
     * so the constructor never stores a null array.
     */
    public static final Scope[] EMPTY_SCOPES;
    public static final Feature[] EMPTY_FEATURES;
    public final int version;
    public final int serviceId;
    public final int apiVersion;
    public String packageName;
    public Account account;
    public IBinder callback;
    public Scope[] scopes;
    public Bundle extras;
    public Feature[] requiredFeatures;
    public Feature[] optionalFeatures;
    public final boolean hasAccountFlag;
    public final int callingUid;
    public boolean offlineAccess;
    public final String callingPackage;

    static {
        CREATOR = new ParcelableListCreator(23);
        EMPTY_SCOPES = new Scope[0];
        EMPTY_FEATURES = new Feature[0];
    }

    public GetServiceRequest(
            final int version1,
            final int serviceId,
            final int apiVersion,
            final String packageName,
            final IBinder binder,
            final Scope[] array,
            final Bundle extras,
            final Account account,
            final Feature[] requiredFeatures,
            final Feature[] optionalFeatures,
            final boolean hasAccountFlag,
            final int callingUid,
            final boolean offlineAccess,
            final String callingPackage
    ) {
        final Scope[] scopes = (array == null) ? GetServiceRequest.EMPTY_SCOPES : array;
        // A missing Bundle becomes a fresh empty one for each request, not a shared instance.
        final Bundle extras2 = (extras == null) ? new Bundle() : extras;
        final Feature[] requiredFeatures_final = GetServiceRequest.EMPTY_FEATURES;
        Feature[] requiredFeatures2;
        if (requiredFeatures == null) {
            requiredFeatures2 = requiredFeatures_final;
        } else {
            requiredFeatures2 = requiredFeatures;
        }
        Feature[] optionalFeatures2;
        if (optionalFeatures != null) {
            optionalFeatures2 = optionalFeatures;
        } else {
            optionalFeatures2 = requiredFeatures_final;
        }
        this.version = version1;
        this.serviceId = serviceId;
        this.apiVersion = apiVersion;
        // An equal name is replaced by the constant literal instance; the stored text is the same
        // either way.
        if ("com.google.android.gms".equals(packageName)) {
            this.packageName = "com.google.android.gms";
        } else {
            this.packageName = packageName;
        }
        // Below version 2 the binder is an account accessor, not a callback. The account argument
        // is ignored and callback stays null.
        if (version1 < 2) {
            Account account1 = null;
            if (binder != null) {
                String descriptor;
                int loadMarker = AccountAccessorStub.loadMarker;
                // A binder living in this process yields its local accessor; otherwise it is
                // wrapped in a proxy.
                final IInterface queryLocalInterface = binder.queryLocalInterface(descriptor = "com.google.android.gms.common.internal.IAccountAccessor");
                final RemoteService2 accessor;
                if (queryLocalInterface instanceof RemoteService2) {
                    accessor = (RemoteService2) queryLocalInterface;
                } else {
                    accessor = new AccountAccessorProxy(binder, descriptor, 2);
                }
                // The caller's identity is cleared so the accessor call runs as this process. It
                // is restored in finally even when the transaction throws.
                final long clearCallingIdentity = Binder.clearCallingIdentity();
                try {
                    // The transaction needs a proxy, so a local accessor that is not one gets a
                    // new proxy around the same binder.
                    final BaseBinderProxy proxy = (accessor instanceof AccountAccessorProxy)
                            ? (AccountAccessorProxy) accessor
                            : new AccountAccessorProxy(binder, descriptor, 2);
                    final Parcel reply = proxy.transact(proxy.obtainParcel(), 2);
                    account1 = (Account) ParcelReader.readParcelable(reply, Account.CREATOR);
                    reply.recycle();
                } catch (RemoteException ex) {
                    account1 = null;
                } finally {
                    Binder.restoreCallingIdentity(clearCallingIdentity);
                }
            }
            this.account = account1;
        } else {
            // From version 2 on, the binder is kept as the callback and the passed account is used
            // as given.
            this.callback = binder;
            this.account = account;
        }
        this.scopes = scopes;
        this.extras = extras2;
        this.requiredFeatures = requiredFeatures2;
        this.optionalFeatures = optionalFeatures2;
        this.hasAccountFlag = hasAccountFlag;
        this.callingUid = callingUid;
        this.offlineAccess = offlineAccess;
        this.callingPackage = callingPackage;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        ParcelableListCreator.writeRequest(this, parcel, n);
    }
}
