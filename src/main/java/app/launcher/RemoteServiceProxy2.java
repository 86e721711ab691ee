/*
 * Acts as the client side of a binder interface. Each method fills a parcel from obtainParcel in a
 * fixed order: a leading int (given by the caller or fixed per method), then strings, and for each
 * Bundle a 1 followed by the Bundle's contents. transactAndRead sends the parcel with a
 * method-specific transaction code, and the method then reads a Bundle through
 * ParcelUtils.readParcelable, or a plain int, and recycles the reply. The two callback-registering
 * methods use transactOneway instead, so they read no reply.
 */
package app.launcher;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Transport comes from BachelorStatusResponse, which supplies obtainParcel, transactAndRead and
 * transactOneway.
 */
public final class RemoteServiceProxy2 extends BachelorStatusResponse implements RemoteService {

    @Override
    public final Bundle requestWithOptions(int code, String packageName, String name,
            Bundle options, Bundle extras) throws RemoteException {
        // Write order must match what the remote side reads; swapping two writes would misalign
        // every later field.
        Parcel data = obtainParcel();
        data.writeInt(code);
        data.writeString(packageName);
        data.writeString(name);
        int marker = ParcelUtils.initMarker;
        // The 1 written before each Bundle marks it as present; a null options or extras throws
        // NullPointerException in writeToParcel before any transaction is sent.
        data.writeInt(1);
        options.writeToParcel(data, 0);
        data.writeInt(1);
        extras.writeToParcel(data, 0);

        // The result is read before the reply is recycled, which is why the Bundle is extracted
        // first.
        Parcel reply = transactAndRead(data, 901);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelUtils.readParcelable(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void registerCallback(String packageName, Bundle info,
            CallbackBinder callback) throws RemoteException {
        // Unlike requestWithOptions, the leading int here is the fixed value 12.
        Parcel data = obtainParcel();
        data.writeInt(12);
        data.writeString(packageName);
        int marker = ParcelUtils.initMarker;
        data.writeInt(1);
        info.writeToParcel(data, 0);
        // Sent as a strong binder so the remote side can call the callback later.
        data.writeStrongBinder(callback);

        // Fire-and-forget; nothing comes back to return.
        transactOneway(data, 1201);
    }

    @Override
    public final Bundle queryInfo(String packageName, String name, String detail)
            throws RemoteException {

        Parcel data = obtainParcel();
        data.writeInt(3);
        data.writeString(packageName);
        data.writeString(name);
        data.writeString(detail);
        // A trailing null string follows detail, so this request carries four string fields.
        data.writeString(null);

        // Sent with code 3; queryItems uses the same leading 3 but code 4 and no trailing null.
        Parcel reply = transactAndRead(data, 3);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelUtils.readParcelable(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle fetchPayload(int code, String packageName, String name, String detail, Bundle extras)
            throws RemoteException {

        Parcel obtain = obtainParcel();
        obtain.writeInt(code);
        obtain.writeString(packageName);
        obtain.writeString(name);
        obtain.writeString(detail);
        // Same trailing null string as queryInfo, placed before the extras Bundle.
        obtain.writeString(null);

        int marker = ParcelUtils.initMarker;
        obtain.writeInt(1);
        extras.writeToParcel(obtain, 0);
        // Transaction code 8.
        Parcel transact = transactAndRead(obtain, 8);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelUtils.readParcelable(transact);
        transact.recycle();
        return result;
    }

    @Override
    public final Bundle fetchDetails(int code, String packageName, String name, String detail, Bundle extras)
            throws RemoteException {
        Parcel obtain = obtainParcel();
        obtain.writeInt(code);
        obtain.writeString(packageName);
        obtain.writeString(name);
        obtain.writeString(detail);
        int marker = ParcelUtils.initMarker;
        obtain.writeInt(1);
        extras.writeToParcel(obtain, 0);
        // Same layout as fetchPayload without the null string, sent with code 11.
        Parcel transact = transactAndRead(obtain, 11);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelUtils.readParcelable(transact);
        transact.recycle();
        return result;
    }

    @Override
    public final int checkStatus(int code, String packageName, String name, Bundle extras)
            throws RemoteException {
        Parcel obtain = obtainParcel();
        obtain.writeInt(code);
        obtain.writeString(packageName);
        obtain.writeString(name);
        int marker = ParcelUtils.initMarker;
        obtain.writeInt(1);
        extras.writeToParcel(obtain, 0);
        Parcel transact = transactAndRead(obtain, 10);
        // This reply holds a plain int instead of a Bundle.
        int result = transact.readInt();
        transact.recycle();
        return result;
    }

    @Override
    public final Bundle fetchSummary(String packageName, String name, Bundle extras)
            throws RemoteException {
        Parcel obtain = obtainParcel();
        // Fixed leading 9 with transaction code 902.
        obtain.writeInt(9);
        obtain.writeString(packageName);
        obtain.writeString(name);
        int marker = ParcelUtils.initMarker;
        obtain.writeInt(1);
        extras.writeToParcel(obtain, 0);
        Parcel transact = transactAndRead(obtain, 902);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelUtils.readParcelable(transact);
        transact.recycle();
        return result;
    }

    @Override
    public final Bundle queryItems(String packageName, String name, String detail)
            throws RemoteException {

        Parcel obtain = obtainParcel();
        obtain.writeInt(3);
        obtain.writeString(packageName);
        obtain.writeString(name);
        obtain.writeString(detail);

        Parcel transact = transactAndRead(obtain, 4);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelUtils.readParcelable(transact);
        transact.recycle();
        return result;
    }

    @Override
    public final Bundle fetchRecord(String packageName, String name, String detail, Bundle extras)
            throws RemoteException {

        Parcel obtain = obtainParcel();
        // Fixed leading 6 with transaction code 9.
        obtain.writeInt(6);
        obtain.writeString(packageName);
        obtain.writeString(name);
        obtain.writeString(detail);
        int marker = ParcelUtils.initMarker;
        obtain.writeInt(1);
        extras.writeToParcel(obtain, 0);
        Parcel transact = transactAndRead(obtain, 9);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelUtils.readParcelable(transact);
        transact.recycle();
        return result;
    }

    @Override
    public final void subscribeListener(String packageName, Bundle params,
            ListenerBinder listener) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(18);
        data.writeString(packageName);
        int marker = ParcelUtils.initMarker;
        data.writeInt(1);
        params.writeToParcel(data, 0);
        data.writeStrongBinder(listener);
        // One-way like registerCallback, but with leading 18 and code 1301.
        transactOneway(data, 1301);
    }

    /**
     * The remote binder, descriptor and transaction code are handed to the base class, which
     * performs the actual transactions.
     */
    public RemoteServiceProxy2(IBinder remote, String descriptor, int transactionCode) {
        super(remote, descriptor, transactionCode);
    }
}
