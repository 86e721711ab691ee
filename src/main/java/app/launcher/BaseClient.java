package app.launcher;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * A Play services client (GmsClient) under the names its subclasses use: the extras of its service
 * request (buildExtraBundle), whether it is the sign-in service, and its bound service
 * (getBinderProxy).
 */
public abstract class BaseClient extends GmsClient<IInterface> {

    /** The last argument (0 from SignInClient) selects no variant of GmsClient. */
    public BaseClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings, TaskRequest connectionCallbacks, TaskRequest connectionFailedListener, int flags) {
        super(context, looper, serviceId, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    public abstract Bundle buildExtraBundle();

    public abstract boolean isSignInService();

    @Override
    protected Bundle getGetServiceRequestExtraArgs() {
        return buildExtraBundle();
    }

    /** The connected service's interface; fails with DeadObjectException when not connected. */
    public final IInterface getBinderProxy() throws DeadObjectException {
        return getService();
    }
}
