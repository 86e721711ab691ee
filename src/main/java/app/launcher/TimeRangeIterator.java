package app.launcher;

/**
 * Cursor-style interface over start and end millisecond values, advanced by next, with a shared
 * EMPTY constant.
 */
public interface TimeRangeIterator {
    long getEndMillis();

    long getStartMillis();

    boolean next();

    public static final GlanceConstants EMPTY = new GlanceConstants(23);
}
