package app.launcher;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function1;

/** A remote config fetch under way: each step runs on its executor with the result of the one before. */
public final class ConfigFetch {
    public final CompletableFuture<Object> future;

    public ConfigFetch(CompletableFuture<Object> future) {
        this.future = future;
    }

    /** Hands the result on to [step] on [executor]; a failure skips the steps after it. */
    public ConfigFetch then(Executor executor, Function1 step) {
        return new ConfigFetch(future.thenApplyAsync(result -> step.invoke(result), executor));
    }
}
