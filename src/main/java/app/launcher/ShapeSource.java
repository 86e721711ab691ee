package app.launcher;

import android.os.IInterface;

/**
 * Adds nothing to IInterface, so implementers only need asBinder.
 */
public interface ShapeSource extends IInterface {
}
