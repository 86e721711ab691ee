package app.launcher;

import android.os.IInterface;

/**
 * Marker for a binder-backed remote interface; calls go through the proxy's own methods.
 */
public interface RemoteApi extends IInterface {
}
