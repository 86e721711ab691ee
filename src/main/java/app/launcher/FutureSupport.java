package app.launcher;

/**
 * Writes the thread that waits on a future into its waiter node; the write is a plain volatile
 * store, which the waiter's fields are.
 */
public final class FutureSupport {
    public static final ThreadWriter atomicHelper = new ThreadWriter();
    public static final ThreadWriter updater = atomicHelper;

    private FutureSupport() {
    }

    public static final class ThreadWriter {
        public void putThread(Waiter waiter, Thread thread) {
            waiter.thread = thread;
        }

        public void putThread(WaiterNode waiter, Thread thread) {
            waiter.thread = thread;
        }
    }
}
