/*
 * Keeps one process-wide LifecycleOwner whose registry moves forward as ActivityCallbacks counts
 * activity callbacks. The first start callback raises stopCount to 1 and sends ON_START once. The
 * first resume raises startCount and sends ON_RESUME once. Each dispatch flag is cleared after
 * use, so later counts that reach 1 send nothing again.
 */
package app.launcher;

import android.os.Handler;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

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
        // Once ON_RESUME has been sent, a count that comes back to 1 cancels any pending
        // delayedStopRunnable instead. At that point handler must already be set, since nothing
        // here assigns it.
        if (++startCount == 1) {
            if (dispatchOnStart) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                dispatchOnStart = false;
                return;
            }
            handler.removeCallbacks(delayedStopRunnable);
        }
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    /** Fed by ReportFragment: a start moves ON_START after a stop was sent, a resume goes to onActivityStarted. */
    static final class ActivityCallbacks implements ReportFragment.ActivityInitializationListener {
        private final ProcessLifecycleOwner owner;

        ActivityCallbacks(ProcessLifecycleOwner owner) {
            this.owner = owner;
        }

        @Override
        public void onCreate() {
        }

        @Override
        public void onStart() {
            // Both conditions must hold. After the flag is cleared, later starts only raise the
            // counter.
            if (++owner.stopCount == 1 && owner.dispatchOnStop) {
                owner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                owner.dispatchOnStop = false;
            }
        }

        @Override
        public void onResume() {
            owner.onActivityStarted();
        }
    }
}
