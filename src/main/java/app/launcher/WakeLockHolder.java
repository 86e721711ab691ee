package app.launcher;

import android.os.PowerManager;

/**
 * Keeps the screen on while a long load runs; the holder releases it when done.
 */
public final class WakeLockHolder {
    public final PowerManager.WakeLock wakeLock;

    public WakeLockHolder(PowerManager.WakeLock wakeLock) {
        this.wakeLock = wakeLock;
    }
}
