package app.launcher;

import android.os.IBinder;

/**
 * Client side of Play services' account accessor: transaction 2 answers with the account.
 */
public final class AccountAccessorProxy extends BaseBinderProxy implements RemoteService2 {
    public AccountAccessorProxy(IBinder remote, String descriptor, int code) {
        super(remote, descriptor, code);
    }
}
