package app.launcher;

import java.io.IOException;
import kotlin.Unit;
import java.util.concurrent.Callable;

/** Runs a write on the source's loader and reports an I/O failure back to the source. */
public final class RetryingLoadTask implements Callable {
    public final long delay;
    public final int level;
    public final LoadSource source;

    public RetryingLoadTask(LoadSource source, int level, long delay) {
        this.source = source;
        this.level = level;
        this.delay = delay;
    }

    /**
     * An IOException from the load is passed to the source with fixed codes 2 and 2 rather than
     * thrown; any other exception still propagates.
     */
    @Override
    public final Object call() {
        LoadSource source = this.source;
        int i = this.level;
        long j = this.delay;
        try {
            source.loader.load(i, j);
        } catch (IOException e) {
            source.handleError(2, 2, e);
        }
        return Unit.INSTANCE;
    }
}
