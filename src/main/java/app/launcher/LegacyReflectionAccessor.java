package app.launcher;

import java.lang.reflect.AccessibleObject;

/**
 * Before Java 9 every member can simply be made accessible.
 */
public final class LegacyReflectionAccessor extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject accessibleObject) {
        accessibleObject.setAccessible(true);
    }
}
