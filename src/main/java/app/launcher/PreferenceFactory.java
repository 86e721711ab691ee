package app.launcher;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A name the shrinker gave to several unrelated members: the base of {@link LabeledItem}, and the
 * shared background executor on which platform services are fetched off a looper thread (one
 * thread, made on first use).
 */
public class PreferenceFactory {
    private static ExecutorService backgroundExecutor;

    public static synchronized Executor executor() {
        if (backgroundExecutor == null) {
            backgroundExecutor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "BackgroundExecutor");
                thread.setDaemon(true);
                return thread;
            });
        }
        return backgroundExecutor;
    }

    /**
     * The application scope that the dependency container hands out: it runs in the given scope's
     * context, so all of them share one job.
     */
    public static AppScope create(CoroutineScopeImpl scope) {
        return scope::getCoroutineContext;
    }
}
