/*
 * Wraps an emoji metadata loader callback so that the executor used for loading is shut down once
 * loading ends, whether it succeeds or fails. Each callback forwards to the downstream callback
 * first and then shuts the executor down in a finally block. Because of this, a downstream
 * callback that throws still releases the executor.
 */
package app.launcher;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorSubscriber extends EmojiCompat.MetadataRepoLoaderCallback {
    public final EmojiCompat.MetadataRepoLoaderCallback downstream;
    public final ThreadPoolExecutor executor;

    public ExecutorSubscriber(EmojiCompat.MetadataRepoLoaderCallback downstream, ThreadPoolExecutor executor) {
        this.downstream = downstream;
        this.executor = executor;
    }

    @Override
    public final void onLoaded(MetadataRepo value) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.downstream.onLoaded(value);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    /**
     * An error also ends the executor; onLoaded and onFailed each shut it down, and shutdown lets
     * queued tasks finish.
     */
    @Override
    public final void onFailed(Throwable e) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.downstream.onFailed(e);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
