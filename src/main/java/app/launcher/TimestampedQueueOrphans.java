package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * Word for word from TimestampedQueue: its settings role's accept (the ItemFilter it implemented),
 * which nothing builds (no caller constructs TimestampedQueue(BasePrefScreen, ...), and SettingsHost,
 * the screen's host and collapseThreshold stand nowhere yet), with the fields it reads.
 */
public final class TimestampedQueueOrphans implements ItemFilter {
    public Object mValueTimestamps;
    public Object mValues;
    public int mSize;
    public int mHead;

    @Override
    public boolean accept(ButtonState state, boolean held) {
        BasePrefScreen screen = (BasePrefScreen) mValueTimestamps;
        int head = mHead;
        int size = mSize;
        Function1 values = (Function1) mValues;
        // Until the host is ready, the check is deferred with the stored values and reports false.
        if (((SettingsHost) screen.host).getState().ready) {
            return (Boolean) values.apply(held);
        }
        CoreUtils.findEntry(screen.collapseThreshold, new PendingAction(screen, head, size, 2));
        return false;
    }
}
