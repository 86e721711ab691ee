/*
 * Mutable per-bundle index of parallel arrays (offsets, sizes, flags, timestamps, visible and
 * pinned markers) plus range, count and state fields.
 */
package app.launcher;

public final class EventIndex {
    public boolean closed;
    public final BundleBuffer buffer;
    public long startOffset;
    public long endOffset;
    public int index;
    public boolean enabled;
    public long[] offsets;
    public int[] sizes;
    public int[] flags;
    public long[] timestamps;
    public BundleMetadata metadata;
    public long length;
    public int count;
    public BundleOwner owner;
    public boolean[] visible;
    public boolean dirty;
    public boolean[] pinned;

    /**
     * Every array starts with length zero rather than null. The buffer is the only final field and
     * is created here.
     */
    public EventIndex() {
        offsets = new long[0];
        sizes = new int[0];
        flags = new int[0];
        timestamps = new long[0];
        visible = new boolean[0];
        pinned = new boolean[0];
        buffer = new BundleBuffer();
    }
}
