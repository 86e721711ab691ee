package app.launcher;

import android.os.Looper;

/**
 * Registers a listener to be called on the given looper's thread.
 */
public interface ListenerRegistrar {
    void register(Looper looper, Object listener);
}
