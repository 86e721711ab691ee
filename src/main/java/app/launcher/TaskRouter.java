/*
 * Wraps a kind code and a target object: it either adds a task to a shared queue or, as a
 * preference action, reloads the settings screen or marks the look page for a reload.
 */
package app.launcher;

import dralalio.launcher.settings.SettingsActivity;

import java.util.concurrent.locks.ReentrantLock;

public final class TaskRouter implements PreferenceAction {
    public final int kind;
    public final Object target;

    public TaskRouter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public void enqueueTask(TaskQueue taskQueue) {
        // The target must be a QueuedTask here, or the cast throws.
        QueuedTask queuedTask = (QueuedTask) this.target;
        ReentrantLock reentrantLock = taskQueue.lock;
        reentrantLock.lock();
        try {
            taskQueue.pending.offer(queuedTask);
            // The draining flag is read and set under the lock, so only one background drain is
            // scheduled at a time.
            if (!taskQueue.draining) {
                taskQueue.draining = true;
                TaskQueue.backgroundExecutor.execute(new TaskRunnable(12, taskQueue));
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public void dispatchAction(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Kind 15 reloads settings; every other kind takes the default branch.
        switch (i) {
            case 15:
                SettingsActivity settingsActivity = (SettingsActivity) obj2;
                settingsActivity.reloadSettings();
                return;
            default:
                // Kind 7: the look page's icon size changed; the page notes that the launcher reloads.
                ((LookPreferences) obj2).reloadPending = true;
                return;
        }
    }
}
