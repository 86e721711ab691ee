/*
 * Provides a process-wide DefaultRegistry singleton, resolved lazily on first request. It tries to
 * obtain one from a class found at runtime and falls back to a built-in empty instance.
 */
package app.launcher;

import java.util.Collections;
import java.util.Map;

public final class DefaultRegistry {
    public static final DefaultRegistry EMPTY;
    /**
     * Volatile so the double-checked read outside the lock sees a fully published registry.
     */
    public static volatile DefaultRegistry instance;

    static {
        DefaultRegistry registry = new DefaultRegistry();
        Map emptyMap = Collections.EMPTY_MAP;
        EMPTY = registry;
    }

    public static DefaultRegistry getInstance() {
        RegistryRuntime runtime = RegistryRuntime.instance;
        DefaultRegistry registry = instance;
        if (registry == null) {
            synchronized (DefaultRegistry.class) {
                // Rechecks under the class lock so concurrent first callers resolve the registry
                // only once.
                registry = instance;
                if (registry == null) {
                    // prefer the registry class found at runtime, fall back to the empty one
                    Class<?> cls = RegistryFactory.registryClass;
                    registry = null;
                    if (cls != null) {
                        try {
                            // Any reflection failure or null result is swallowed and leads to the
                            // EMPTY fallback below.
                            registry = (DefaultRegistry) cls.getDeclaredMethod("getEmptyRegistry", new Class[0]).invoke(null, new Object[0]);
                        } catch (Exception ignored) {
                        }
                    }
                    if (registry == null) registry = EMPTY;
                    instance = registry;
                }
            }
        }
        return registry;
    }
}
