package app.launcher;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * The measurement service's event handler as a binder interface: an event with its origin, name,
 * parameters and time, and how many events it has taken. EventHandlerProxy sends both to a remote
 * handler.
 */
public interface MeasurementEventHandler {
    void onEvent(long timestamp, Bundle params, String origin, String name) throws RemoteException;

    int getEventCount() throws RemoteException;
}
