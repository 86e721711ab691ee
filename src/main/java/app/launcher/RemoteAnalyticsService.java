/*
 * Binder interface type that adds nothing beyond IInterface's asBinder method.
 */
package app.launcher;

import android.os.IInterface;

public interface RemoteAnalyticsService extends IInterface {}
