package app.launcher;

import android.os.Handler;

/**
 * Process-wide lifecycle built from activity start counts; only the first start of a run moves the
 * registry.
 */
public final class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    public int startCount;
    public Handler handler;
    public int stopCount;
    public boolean dispatchOnStart = true;
    public boolean dispatchOnStop = true;
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final TaskRunnable delayedStopRunnable = new TaskRunnable(4, this);
    public final ActivityCallbacks activityCallbacks = new ActivityCallbacks(this);

    public final void onActivityStarted() {
        // Only the transition from 0 to 1 started activities matters; later starts are ignored.
        if (++startCount == 1) {
            // On the very first start, ON_RESUME is dispatched once. After that, a restart instead
            // cancels the pending delayed stop.
            if (dispatchOnStart) {
                lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                dispatchOnStart = false;
                return;
            }
            // Assumes handler has been set by the time a second 0-to-1 transition happens.
            handler.removeCallbacks(delayedStopRunnable);
        }
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }
}
