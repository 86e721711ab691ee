/*
 * Wraps an AppItem as a sortable list entry whose label and ordering come from that source.
 */
package app.launcher;

public abstract class SortableLauncherItem extends ListItem3 implements Comparable<SortableLauncherItem> {
    public final AppItem source;
    public final String label;
    public final ItemComparator comparator;
    public final boolean enabled;
    public final SizeSpec userHandle;

    public SortableLauncherItem(final AppItem source, final SizeSpec sizeSpec) {
        super(2);
        this.source = source;
        this.enabled = true;
        this.label = this.source.label;
        SizeSpec defaultType;
        // A null sizeSpec falls back to the source's category, which getDefaultType then reports.
        if (sizeSpec == null) {
            defaultType = this.source.category;
        }
        else {
            defaultType = sizeSpec;
        }
        this.userHandle = defaultType;
        this.comparator = AppItem.DEFAULT_COMPARATOR;
    }

    @Override
    public final int compareTo(final SortableLauncherItem sortableLauncherItem) {
        // Ordering uses AppItem.DEFAULT_COMPARATOR on the two sources only, ignoring label and
        // userHandle.
        return this.comparator.compare(this.source, sortableLauncherItem.source);
    }

    @Override
    public final SizeSpec getDefaultType() {
        return this.userHandle;
    }

    @Override
    public final boolean isCollapsible() {
        // enabled is set to true in the constructor and never changes, so this is always true.
        return this.enabled;
    }
}
