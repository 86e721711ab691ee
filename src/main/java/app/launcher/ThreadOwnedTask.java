/*
 * Pairs a TaskSync with an ownable synchronizer so that an owning thread can be recorded against
 * the task; toString shows the task.
 */
package app.launcher;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class ThreadOwnedTask extends AbstractOwnableSynchronizer implements Runnable {
    public final TaskSync task;

    public ThreadOwnedTask(TaskSync task) {
        this.task = task;
    }

    /**
     * This static helper exposes the protected setExclusiveOwnerThread to other code, and passing
     * null clears the recorded owner.
     */
    public static void setOwner(ThreadOwnedTask ownedTask, Thread thread) {
        ownedTask.setExclusiveOwnerThread(thread);
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.task.toString();
    }

    @Override // java.lang.Runnable
    public final void run() {
    }
}
