package app.launcher;

/**
 * What a home-screen slot shows for one app item. Resolver2 turns a state into its notification-aware
 * variant (a grouped state or a preview node) from the item it belongs to; spanned and wrapped
 * variants derive from this type.
 */
public abstract class ItemState {
    /** The app item the slot belongs to. */
    public final AppItem item;

    protected ItemState(AppItem item) {
        this.item = item;
    }
}
