/*
 * Keeps what one constraints command needs: the work spec and start id it was given, plus a
 * constraints tracker built around the holder taken from the dispatcher's task runner. All three
 * are fixed at construction.
 */
package app.launcher;

import androidx.work.Logger;
import android.content.Context;

public final class ConstraintsCmdHandler {
    static {
        Logger.tagWithPrefix("ConstraintsCmdHandler");
    }

    public final ProtocolListUtils workSpec;
    public final int startId;
    public final ConstraintsTracker workConstraintsTracker;

    public ConstraintsCmdHandler(
            Context context,
            ProtocolListUtils workSpec,
            int startId,
            CommandDispatcher dispatcher) {
        this.workSpec = workSpec;
        this.startId = startId;
        ObjectHolder notifier = dispatcher.taskRunner.holder;
        workConstraintsTracker = new ConstraintsTracker(notifier);
    }
}
