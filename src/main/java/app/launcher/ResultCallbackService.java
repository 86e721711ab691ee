/*
 * Binder interface that sends a named result with extras and a callback; a call may throw
 * RemoteException.
 */
package app.launcher;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallbackService extends IInterface {
    void sendResult(String name, Bundle extras, ResultReceiverCallback callback) throws RemoteException;
}
