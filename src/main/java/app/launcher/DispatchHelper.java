package app.launcher;

import java.util.concurrent.Executor;

/** Runs a named task on a connection's dispatcher (e.g. "<connection> onSettings"). */
public final class DispatchHelper {
    private DispatchHelper() {
    }

    /** The task runs on the dispatcher's thread, which carries the task's name while it runs. */
    public static void execute(Executor dispatcher, String name, Runnable task) {
        dispatcher.execute(() -> {
            Thread thread = Thread.currentThread();
            String previousName = thread.getName();
            thread.setName(name);
            try {
                task.run();
            } finally {
                thread.setName(previousName);
            }
        });
    }
}
