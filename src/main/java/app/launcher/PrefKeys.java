package app.launcher;

import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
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

    /** The preference store the scope defines (the Pro purchase screen's presenters keep it). */
    public static PreferenceStore forScope(Scope scope) {
        return (PreferenceStore) scope.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
    }
}
