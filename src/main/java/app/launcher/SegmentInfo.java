package app.launcher;

/**
 * Where one segment of a SegmentFile stands: its offset (at its 4-byte length header) and the
 * length of its data.
 */
public final class SegmentInfo {
    public final int offset;
    public final int length;

    public SegmentInfo(int offset, int length) {
        this.offset = offset;
        this.length = length;
    }
}
