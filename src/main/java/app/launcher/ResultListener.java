/*
 * Binder interface through which a remote side delivers a list of results.
 */
package app.launcher;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ResultListener extends IInterface {
    void onResults(List results) throws RemoteException;
}
