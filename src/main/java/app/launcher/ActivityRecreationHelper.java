/*
 * Looks up hidden framework members once, when the class loads: the ActivityThread class, the
 * Activity fields holding its main thread and token, and both overloads of performStopActivity. It
 * also keeps a handler on the main looper. Each lookup catches any failure and leaves its field
 * null, so callers must null-check a handle before using it.
 */
package app.launcher;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflective handles on the framework's activity internals (its main thread and token) and the
 * main-thread handler, used to stop an activity that is being recreated.
 */
final class ActivityRecreationHelper {
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    static final Class<?> activityThreadClass = findActivityThread();
    static final Field mainThreadField = findField("mMainThread");
    static final Field tokenField = findField("mToken");
    /**
     * These two must stay after activityThreadClass. Static fields initialize in the order they
     * are written, and findStopMethod reads activityThreadClass, so moving these lines above it
     * would leave both null.
     */
    static final Method performStopActivity3Params = findStopMethod(true);
    static final Method performStopActivity2Params = findStopMethod(false);

    private ActivityRecreationHelper() {
    }

    private static Class<?> findActivityThread() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findStopMethod(boolean withReason) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = withReason
                    ? activityThreadClass.getDeclaredMethod("performStopActivity", android.os.IBinder.class, boolean.class, String.class)
                    : activityThreadClass.getDeclaredMethod("performStopActivity", android.os.IBinder.class, boolean.class);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
