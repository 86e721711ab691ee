/*
 * Chooses one AccessibleObject-opening strategy at class load: the legacy accessor when
 * RuntimeVersion.major is below 9, otherwise the modern one.
 */
package app.launcher;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {
    public static final ReflectionAccessor instance;

    public abstract void makeAccessible(AccessibleObject accessibleObject);

    static {
        instance = RuntimeVersion.major < 9 ? new LegacyReflectionAccessor() : new ModernReflectionAccessor();
    }
}
