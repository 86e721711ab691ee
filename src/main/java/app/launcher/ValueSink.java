package app.launcher;

/**
 * Handed each stored segment in turn: its stream and its length.
 */
public interface ValueSink {
    void appendValue(SegmentInputStream buffer, int value);
}
