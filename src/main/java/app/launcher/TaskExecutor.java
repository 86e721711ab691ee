package app.launcher;

import java.util.concurrent.Executor;

/**
 * Executors of the messaging code, picked by kind; kind 1 runs each task at once on the calling
 * thread.
 */
public final class TaskExecutor implements Executor {
    public final int kind;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
