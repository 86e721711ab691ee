/*
 * Listens for Room invalidation of the given tables and, on every change, runs a fresh task bound
 * to the dispatcher on the main thread. The set of changed tables is not examined.
 */
package app.launcher;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.InvalidationTracker;
import android.os.Looper;

import java.util.Set;

public final class SetChangeObserver extends InvalidationTracker.Observer {
    public final ChangeDispatcher dispatcher;

    /**
     * strArr names the tables passed to Room's observer.
     */
    public SetChangeObserver(String[] strArr, ChangeDispatcher changeDispatcher) {
        super(strArr);
        this.dispatcher = changeDispatcher;
    }

    @Override
    public final void onInvalidated(Set set) {
        ArchTaskExecutor taskExecutor = ArchTaskExecutor.getInstance();
        // A new task is built for each notification.
        TaskRunnable taskRunnable = new TaskRunnable(7, this.dispatcher);
        // Run right away when already on the main thread, otherwise post it there.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            taskRunnable.run();
            return;
        }
        taskExecutor.postToMainThread(taskRunnable);
    }
}
