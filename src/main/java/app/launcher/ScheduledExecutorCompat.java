package app.launcher;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Holds one reflective lookup done once at class load; the field is final and never changes
 * afterwards.
 */
public abstract class ScheduledExecutorCompat {
    public static final Method removeOnCancelPolicyMethod;

    // Looked up reflectively; stays null when the method is not available.
    static {
        Method method;
        try {
            // getMethod throws when the method is absent, so the catch leaves the field null and
            // callers must check for null before invoking it.
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", Boolean.TYPE);
        } catch (Throwable unused) {
            method = null;
        }
        removeOnCancelPolicyMethod = method;
    }
}
