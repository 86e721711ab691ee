package app.launcher;

import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;

/**
 * Stops one run of a work item on the task thread: the processor drops the run its token names
 * (only its foreground part when stopInForeground is set). reason says why the run was stopped.
 */
public final class StopWorkTask implements Runnable {
    public final Processor processor;
    public final StartStopToken token;
    public final boolean stopInForeground;
    public final int reason;

    public StopWorkTask(Processor processor, StartStopToken token, boolean stopInForeground, int reason) {
        this.processor = processor;
        this.token = token;
        this.stopInForeground = stopInForeground;
        this.reason = reason;
    }

    @Override
    public void run() {
        if (stopInForeground) {
            processor.stopForegroundWork(token, reason);
        } else {
            processor.stopWork(token, reason);
        }
    }
}
