package app.launcher;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Where background work of a component runs: the executor that schedules delayed tasks and the
 * worker (second) that hands values on to its consumers.
 */
public final class TaskScheduler {
    public final ScheduledExecutorService executor;
    public final Object second;

    public TaskScheduler(ScheduledExecutorService executor, Object second) {
        this.executor = executor;
        this.second = second;
    }
}
