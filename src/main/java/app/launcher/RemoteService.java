/*
 * Marker interface extending Android's IInterface; it adds no methods.
 */
package app.launcher;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
