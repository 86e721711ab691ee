package app.launcher;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();
    public final int poolSize;
    public final AtomicLong threadCount = new AtomicLong();
    public final String threadNamePrefix;
    public final StrictMode.ThreadPolicy threadPolicy;

    /**
     * Factory for the background I/O pool of {@link HandlerThreadHelper}: threads named
     * "disk_io Thread #n", run at the given priority, with no strict-mode policy of their own.
     */
    public NamedThreadFactory(int priority) {
        this("disk_io", priority, null);
    }

    public NamedThreadFactory(String str, int i, StrictMode.ThreadPolicy threadPolicy) {
        this.threadNamePrefix = str;
        this.poolSize = i;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = DEFAULT_FACTORY.newThread(new TaskRunner2(18, this, runnable));
        Locale locale = Locale.ROOT;
        long addAndGet = this.threadCount.getAndIncrement();
        newThread.setName(this.threadNamePrefix + " Thread #" + addAndGet);
        return newThread;
    }
}
