/*
 * Immutable pair of long values, start and end, with no check on their order.
 */
package app.launcher;

public final class LongPair {
    public final long start;
    public final long end;

    public LongPair(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
