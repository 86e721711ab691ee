package app.launcher;

import java.io.IOException;

/**
 * One piece of work queued on a TaskQueue (TaskRouter.enqueueTask); the queue's drain runs it in
 * its turn, after the tasks queued before it.
 */
public interface QueuedTask {
    void run() throws IOException;
}
