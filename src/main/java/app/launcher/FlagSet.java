package app.launcher;

import android.util.SparseBooleanArray;

/**
 * A set of int flags, held as the keys of flags in ascending order.
 */
public final class FlagSet {
    public final SparseBooleanArray flags;

    public FlagSet(SparseBooleanArray flags) {
        this.flags = flags;
    }

    /** The flag at index i of the ascending order. */
    public int keyAt(int i) {
        return flags.keyAt(i);
    }
}
