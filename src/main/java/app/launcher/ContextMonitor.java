package app.launcher;

import android.content.Context;
import android.os.PowerManager;

/**
 * Holds the power service of a context, through which a wake lock is taken while media plays.
 */
public final class ContextMonitor {
    public final PowerManager powerManager;

    public ContextMonitor(Context context) {
        this.powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }
}
