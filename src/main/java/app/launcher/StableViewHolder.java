/*
 * View holder that passes its int to the base constructor and carries a mutable stableId for
 * callers to set.
 */
package app.launcher;

public class StableViewHolder extends HolderBase {
    public long stableId;

    public StableViewHolder(final int n) {
        super(n);
    }
}
