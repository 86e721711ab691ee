/*
 * Binder proxy typed as RemoteLauncherService that only forwards the binder, descriptor and
 * transaction slot to BaseBinderProxy.
 */
package app.launcher;

import android.os.IBinder;

public final class ServiceBinderProxy extends BaseBinderProxy implements RemoteLauncherService {

    public ServiceBinderProxy(IBinder binder, String descriptor, int transactionSlot) {
        super(binder, descriptor, transactionSlot);
    }
}
