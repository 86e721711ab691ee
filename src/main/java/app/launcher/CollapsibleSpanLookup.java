/*
 * Tells a grid layout how many spans each position takes, by reading that position's item from the
 * owner's list.
 */
package app.launcher;

import androidx.recyclerview.widget.GridLayoutManager;

public final class CollapsibleSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final LinkScreenOwner owner;

    public CollapsibleSpanLookup(LinkScreenOwner linkScreenOwner) {
        super();
        this.owner = linkScreenOwner;
    }

    @Override
    public final int getSpanSize(int i) {
        // Collapsible items take two spans and all others one, so the index must be valid for
        // owner.items.
        return ((ListItem3) this.owner.items.get(i)).isCollapsible() ? 2 : 1;
    }
}
