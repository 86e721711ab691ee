package app.launcher;

import android.os.IInterface;

/**
 * Marker for the binder a remote service answers a result request through.
 */
public interface ResultReceiverCallback extends IInterface {
}
