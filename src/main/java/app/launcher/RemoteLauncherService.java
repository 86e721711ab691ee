package app.launcher;

import android.os.IInterface;

/**
 * The launcher's remote service as its binder clients see it ({@link ServiceBinderProxy}); its
 * calls go through the proxy's parcels.
 */
public interface RemoteLauncherService extends IInterface {
}
