package app.launcher;

import android.content.Context;
import java.util.Map;

/**
 * The process-wide estimate of network bandwidth: the application context and the initial
 * bitrate estimate for each network type (kept by network type code), made once and shared.
 */
public final class TimeoutRegistry {
    /** Guards creating the shared instance. */
    public static final RegistryLock LOCK = new RegistryLock();
    public static TimeoutRegistry instance;

    public final Context context;
    public final Map initialBitrateEstimates;

    public TimeoutRegistry(Context context, Map initialBitrateEstimates) {
        this.context = context;
        this.initialBitrateEstimates = initialBitrateEstimates;
    }

}
