/*
 * Subclass of BaseBinderProxy that takes a binder, descriptor and version and is exposed as a
 * RemoteApi.
 */
package app.launcher;

import android.os.IBinder;

public final class BinderClient extends BaseBinderProxy implements RemoteApi {
    public BinderClient(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }
}
