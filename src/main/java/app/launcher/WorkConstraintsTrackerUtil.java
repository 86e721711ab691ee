/*
 * Launches a tracking coroutine for a task. The static initializer calls TaskStarter.start once,
 * before startTracking can run. startTracking builds a scope from the duration, launches a lambda
 * holding the context, request and callback, and returns its Job.
 */
package app.launcher;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class WorkConstraintsTrackerUtil {
    public static final int TRACKER_ID = 0;

    static {
        TaskStarter.start("WorkConstraintsTracker");
    }

    public static final kotlinx.coroutines.Job startTracking(TaskContext taskContext, TaskRequest taskRequest, TimeSpanValue duration, TaskCallback onComplete) {
        return LaunchDefaults.launch$default(CoroutineScopeKt.CoroutineScope(duration), null, null, new LauncherSuspendLambda2(taskContext, taskRequest, onComplete, null, 9), 3, null);
    }
}
