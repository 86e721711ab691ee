/*
 * Declares no members beyond those inherited from IInterface.
 */
package app.launcher;

import android.os.IInterface;

public interface RemoteService2 extends IInterface {
}
