package app.launcher;

/**
 * Tells the grid how many spans each position takes, based on the owner's items.
 */
public final class CollapsibleSpanLookup extends VZ5Bv9HOnLVM8KOyiV9Le2890vG0 {
    public final LinkScreenOwner owner;

    public CollapsibleSpanLookup(LinkScreenOwner linkScreenOwner) {
        super();
        this.owner = linkScreenOwner;
    }

    @Override
    public final int MYP8MJCeTpguXf(int i) {
        // Collapsible items take 2 spans, all others 1.
        return ((ListItem3) this.owner.items.get(i)).isCollapsible() ? 2 : 1;
    }
}
