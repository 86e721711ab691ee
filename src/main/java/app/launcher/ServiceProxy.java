/*
 * Acts as a binder proxy for a remote service. isEnabled issues transaction code 7 through the
 * inherited transact and reads the reply's int as a boolean.
 */
package app.launcher;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy extends BaseBinderProxy implements ShapeSource {
    public ServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final boolean isEnabled() throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Can throw RemoteException if the binder call fails, for example when the remote process
        // has died.
        Parcel transact = transact(obtainParcel, 7);
        int i = ReplyCodes.DEFAULT;
        // Any nonzero int counts as enabled, and only 0 counts as disabled.
        boolean z = transact.readInt() != 0;
        // Recycling returns the reply parcel to the pool, so it must not be read after this line.
        transact.recycle();
        return z;
    }
}
