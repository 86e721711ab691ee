/*
 * Client-side binder proxy for a measurement event handler. onEvent sends a one-way call, and
 * getEventCount blocks for a reply and reads an int from it.
 */
package app.launcher;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class EventHandlerProxy extends BaseBinderProxy implements MeasurementEventHandler {
	public EventHandlerProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", 5);
	}

	@Override
	public final void onEvent(long j, Bundle bundle, String str, String str2) throws RemoteException {
		// The write order (str, str2, bundle, then the long) must match the order the receiving
		// side reads.
		Parcel obtainAndWriteInterfaceToken = obtainParcel();
		obtainAndWriteInterfaceToken.writeString(str);
		obtainAndWriteInterfaceToken.writeString(str2);
		ParcelUtils.writeTypedObject(obtainAndWriteInterfaceToken, bundle);
		obtainAndWriteInterfaceToken.writeLong(j);
		// A one-way transaction with code 1, so this returns without waiting for the remote
		// handler.
		transactOneway(obtainAndWriteInterfaceToken, 1);
	}

	@Override
	public final int getEventCount() throws RemoteException {
		// Transaction code 2; the reply parcel is recycled once its int has been read.
		Parcel obtainAndWriteInterfaceToken = transact(obtainParcel(), 2);
		int readInt = obtainAndWriteInterfaceToken.readInt();
		obtainAndWriteInterfaceToken.recycle();
		return readInt;
	}
}
