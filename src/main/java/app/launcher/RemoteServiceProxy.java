/*
 * Binder proxy for RemoteService that passes the binder, descriptor and transaction code to
 * BaseBinderProxy and adds nothing else.
 */
package app.launcher;

import android.os.IBinder;

public final class RemoteServiceProxy extends BaseBinderProxy implements RemoteService {

    public RemoteServiceProxy(IBinder remote, String descriptor, int transactionCode) {
        super(remote, descriptor, transactionCode);
    }
}
