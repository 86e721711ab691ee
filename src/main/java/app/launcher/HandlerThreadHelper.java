/*
 * Holds a main-handler slot, a lock object and a fixed pool of four worker threads, and builds
 * asynchronous handlers for a given Looper.
 */
package app.launcher;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HandlerThreadHelper extends MathUtils {
    /**
     * volatile, so a handler set on one thread is seen by other threads without taking lock.
     */
    public volatile Handler mainHandler;
    public final Object lock = new Object();
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new NamedThreadFactory(0));

    // Below API 28 the async constructor is reached by reflection, with a plain handler as fallback
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerCompat.createAsync(looper);
        }
        try {
            // Calls the (Looper, Callback, boolean) constructor with a null callback and true for
            // async.
            return (Handler) Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{looper, null, true});
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
            // On any reflection failure the result is an ordinary synchronous handler on the same
            // looper.
            return new Handler(looper);
        } catch (InvocationTargetException unused2) {
            return new Handler(looper);
        }
    }
}
