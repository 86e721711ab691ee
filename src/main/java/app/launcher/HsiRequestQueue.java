/*
 * Builds HsiRequest objects for items of the BatchStore queue, which it also exposes through
 * getItems.
 */
package app.launcher;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class HsiRequestQueue extends RequestQueueBase {
    public final FeedList items;

    public HsiRequestQueue(HomeScreen scope, EventDaoProvider batchStore, BackgroundScope backgroundScope) {
        super(scope, backgroundScope);
        this.items = ((BatchStore) batchStore).queue;
    }

    @Override
    public final Collection getItems() {
        return this.items;
    }

    @Override
    public final HsiRequest createRequest(AppItem item) {
        int index = CollectionsKt.indexOf(this.items, item);
        Logger3.logger.debug("requestHsi: %s index: %s", item, index);
        // indexOf returns -1 for an item not in the queue, matched by equals, so null is returned
        // instead of a request.
        if (index < 0) {
            return null;
        }
        return new HsiRequest(0, 11, index, item);
    }
}
