package app.launcher;

import org.koin.java.KoinJavaComponent;

/**
 * Flags of the remote config read by name where no config store is handed in; null while the
 * config does not set the flag.
 */
public final class PrefKeys {
    private PrefKeys() {
    }

    public static Boolean get(String key) {
        return ((RemoteConfigStore) KoinJavaComponent.get(RemoteConfigStore.class)).getBoolean(key);
    }

    public static Boolean of(String key) {
        return get(key);
    }
}
