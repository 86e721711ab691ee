package app.launcher;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the Play Store's billing service binder (RemoteServiceProxy2): the service's calls,
 * each a parcel sent under its transaction code through BaseBinderProxy.
 */
public abstract class BachelorStatusResponse extends BaseBinderProxy {

    public BachelorStatusResponse(IBinder remote, String descriptor, int code) {
        super(remote, descriptor, code);
    }

    /** Sends the call and waits for its reply, a remote exception rethrown; the caller recycles the reply. */
    public final Parcel transactAndRead(Parcel data, int transactionCode) throws RemoteException {
        return transact(data, transactionCode);
    }

    public abstract Bundle requestWithOptions(int code, String packageName, String name, Bundle options, Bundle extras) throws RemoteException;

    public abstract void registerCallback(String packageName, Bundle info, CallbackBinder callback) throws RemoteException;

    public abstract Bundle queryInfo(String packageName, String name, String detail) throws RemoteException;

    public abstract Bundle fetchPayload(int code, String packageName, String name, String detail, Bundle extras) throws RemoteException;

    public abstract Bundle fetchDetails(int code, String packageName, String name, String detail, Bundle extras) throws RemoteException;

    public abstract int checkStatus(int code, String packageName, String name, Bundle extras) throws RemoteException;

    public abstract Bundle fetchSummary(String packageName, String name, Bundle extras) throws RemoteException;

    public abstract Bundle queryItems(String packageName, String name, String detail) throws RemoteException;

    public abstract Bundle fetchRecord(String packageName, String name, String detail, Bundle extras) throws RemoteException;

    public abstract void subscribeListener(String packageName, Bundle params, ListenerBinder listener) throws RemoteException;
}
