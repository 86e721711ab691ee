package app.launcher;

import java.util.concurrent.Executor;

/** Runs a step right on the thread that finished the step before. */
public final class ResultIdentity implements Executor {
    public static final ResultIdentity INSTANCE = new ResultIdentity();

    private ResultIdentity() {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
