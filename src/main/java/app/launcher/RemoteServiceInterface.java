/*
 * Marker binder interface that adds no methods beyond IInterface.
 */
package app.launcher;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {
}
