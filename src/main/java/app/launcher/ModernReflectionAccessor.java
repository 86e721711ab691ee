package app.launcher;

import java.lang.reflect.AccessibleObject;

/**
 * From Java 9 on, modules may refuse access: the refusal is reported with the member it concerns.
 */
public final class ModernReflectionAccessor extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject accessibleObject) {
        try {
            accessibleObject.setAccessible(true);
        } catch (RuntimeException e) {
            throw new IllegalStateException("Failed making " + accessibleObject + " accessible; the module does not open it", e);
        }
    }
}
