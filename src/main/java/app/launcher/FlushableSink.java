/*
 * Declares a queue-like sink that takes items, gives up its head, schedules and flushes.
 */
package app.launcher;

public interface FlushableSink {
    void scheduleAt(long time);

    void flush();

    Object takeNext();

    Object peekHead();

    void clear();

    void offer(StableViewHolder item);
}
