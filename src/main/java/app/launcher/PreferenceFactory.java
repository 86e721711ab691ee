package app.launcher;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * A name the shrinker gave to several unrelated members: the base of {@link LabeledItem}, and the
 * shared background executor on which platform services are fetched off a looper thread (one
 * thread, made on first use), and the scopes the home list's screens run in.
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
     * A scope of its own for a screen: the parent's context with a new job under the parent's, so
     * cancelling it ends the screen's work alone, and cancelling the parent ends it too.
     */
    public static CoroutineScopeImpl newScopeJob(CoroutineScope parent) {
        CoroutineContext context = parent.getCoroutineContext();
        return new CoroutineScopeImpl(context.plus(JobKt.Job((Job) context.get(Job.Key))));
    }

    /**
     * The application scope that the dependency container hands out: it runs in the given scope's
     * context, so all of them share one job.
     */
    public static AppScope create(CoroutineScopeImpl scope) {
        return scope::getCoroutineContext;
    }
}
