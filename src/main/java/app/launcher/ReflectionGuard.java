package app.launcher;

import kotlin.jvm.functions.Function0;

/**
 * Runs a reflective shape check of the window extensions: a class or method that is missing
 * counts as a failed check instead of an error.
 */
public final class ReflectionGuard {
    private ReflectionGuard() {
    }

    /** The check's answer; false when it cannot find what it looks for. */
    public static boolean check(Function0 block) {
        try {
            return (Boolean) block.invoke();
        } catch (Exception e) {
            // Function0 hides checked exceptions, so a missing class or method arrives here.
            if (e instanceof ClassNotFoundException || e instanceof NoSuchMethodException) {
                return false;
            }
            throw e;
        }
    }

    /** True when the method is public. */
    public static boolean isPublic(java.lang.reflect.Method method) {
        return java.lang.reflect.Modifier.isPublic(method.getModifiers());
    }

    /** True when the method is public and returns exactly the given type. */
    public static boolean returns(java.lang.reflect.Method method, Class type) {
        return isPublic(method) && method.getReturnType().equals(type);
    }
}
