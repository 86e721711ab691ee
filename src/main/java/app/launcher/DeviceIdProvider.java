package app.launcher;

import android.content.Context;

/**
 * The device id source the wallpaper module binds (ServiceFactory case 13, bound through StepAction
 * step 18 also as DeviceIdSource): keeps the context and cached config it is built with.
 */
public final class DeviceIdProvider implements DeviceIdSource {
    public final Context context;
    public final CachedConfig cachedConfig;

    public DeviceIdProvider(Context context, CachedConfig cachedConfig) {
        this.context = context;
        this.cachedConfig = cachedConfig;
    }
}
