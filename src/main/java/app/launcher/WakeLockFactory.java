/*
 * Creates partial wake locks whose tags carry a WorkManager prefix, and records each lock with its
 * tag in a shared cache.
 */
package app.launcher;

import androidx.work.Logger;
import android.content.Context;
import android.os.PowerManager;

public abstract class WakeLockFactory {
    public static final int WAKE_LOCK_TAG_ID;

    static {
        WAKE_LOCK_TAG_ID = 0;
        Logger.tagWithPrefix("WakeLocks");
    }

    public static final PowerManager.WakeLock newWakeLock(Context context, String tag) {
        PowerManager lock = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);

        String prefixedTag = "WorkManager: ".concat(tag);
        PowerManager.WakeLock emptyWakeLock = lock.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, prefixedTag);
        // Writes to the cache are serialized on SharedCache.INSTANCE. The lock is returned without
        // being acquired.
        synchronized (SharedCache.INSTANCE) {
            SharedCache.cache.put(emptyWakeLock, prefixedTag);
        }
        return emptyWakeLock;
    }
}
