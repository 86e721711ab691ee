/*
 * Defines a Future that can also run a command on a given executor.
 */
package app.launcher;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutableFuture extends Future {
    void execute(Runnable command, Executor executor);
}
