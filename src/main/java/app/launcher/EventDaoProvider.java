package app.launcher;

/**
 * The launcher's store of item lists (feeds), as its users see it: the feed an item belongs to,
 * the usage snapshot and the apps picked or left out in the usage survey, and the listeners told
 * of every feed change. BatchStore is the store that keeps these feeds.
 */
public interface EventDaoProvider {
    /**
     * The feed that holds the item, or null when the item is in none. With includeHidden, the
     * feeds of hidden items are searched too.
     */
    FeedList load(AppItem item, boolean includeHidden);

    void register(BatchGroupListener listener);

    void unregister(BatchGroupListener listener);

    FeedList getSnapshot();

    FeedList getSelectedApps();

    FeedList getUnselectedApps();
}
