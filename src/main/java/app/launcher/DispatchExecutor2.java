/*
 * Runs submitted tasks according to an integer mode fixed at construction; the four shared
 * instances use modes 0, 1, 2 and 4.
 */
package app.launcher;

import java.util.concurrent.Executor;

public final class DispatchExecutor2 implements Executor {
    public static final DispatchExecutor2 DIRECT;
    public final int mode;
    public static final DispatchExecutor2 IMMEDIATE;
    public static final DispatchExecutor2 PER_THREAD;
    public static final DispatchExecutor2 SEQUENTIAL;

    static {
        DIRECT = new DispatchExecutor2(0);
        SEQUENTIAL = new DispatchExecutor2(1);
        IMMEDIATE = new DispatchExecutor2(2);
        PER_THREAD = new DispatchExecutor2(4);
    }

    public DispatchExecutor2(int i) {
        this.mode = i;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Every mode except 3, unknown ones included, runs the task inline on the calling thread
        // before execute returns; mode 3 alone starts a fresh thread per task and returns at once.
        switch (this.mode) {
            case 0:
                runnable.run();
                return;
            case 1:
                runnable.run();
                return;
            case 2:
                runnable.run();
                return;
            case 3:
                new Thread(runnable).start();
                return;
            case 4:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
