package app.launcher;

import kotlin.collections.CollectionsKt;

/**
 * Tells the listeners of a feed that what it shows changed, though its items stayed the same.
 */
public final class ItemNotifier {
    private ItemNotifier() {
    }

    public static void notifyChanged(FeedList feed) {
        feed.handler.onGroupUpdated(feed, feed.items, feed.items, CollectionsKt.emptyList(), CollectionsKt.emptyList(), false, false);
    }
}
