package app.launcher;

import android.content.SharedPreferences;

import androidx.room.util.DBUtil;
import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * The launcher's store of item feeds (EventDaoProvider): each feed is a FeedList of one type (the
 * types FeedList.toString names), this store is the handler of every feed and tells its
 * registered listeners of each change. The feeds the launcher's parts read by name are fields.
 * It is the launcher's ItemRegistry. The launcher model reaches it on first use (the hidden apps'
 * feed reads it only when its sorted items are asked for), as the model is built with this store.
 */
public final class BatchStore extends ItemRegistry implements EventDaoProvider, BatchGroupListener, EventBus, NodeRegistry {
    public static final int MEDIA = 1;
    public static final int FAVORITES = 4;
    public static final int MOST_USED = 6;
    public static final int MOST_USED_BLACKLIST = 7;
    public static final int NOTIFICATION_SUMMARY = 8;
    public static final int BLACKLIST = 9;
    public static final int FAB_TAP_ACTION = 10;
    public static final int FAB_SWIPE_ACTION = 11;
    public static final int SURVEY_OVERUSED = 12;
    public static final int SURVEY_NOT_OVERUSED = 13;
    public static final int LEISURE = 15;

    /** The launcher's event bus, handed to the components that register with this store. */
    public final BreakerNotifier eventBus;
    public final Map<Integer, FeedList> feedLists = new LinkedHashMap<>();
    public final List<BatchGroupListener> listeners = new CopyOnWriteArrayList<>();
    /** The media apps the media section shows. */
    public final FeedList mediaItems;
    public final FeedList favorites;
    /** The most-used apps, set by MostUsedAppsLoader. */
    public final FeedList cache;
    /** The apps taken out of the most-used list. */
    public final FeedList mostUsedBlacklist;
    /** The apps whose notifications are batched into the summary. */
    public final FeedList group;
    /** The hidden apps. */
    public final FeedList blacklist;
    /** What the launcher button does on a tap, and on a swipe up. */
    public final FeedList primaryItems;
    public final FeedList secondaryItems;
    public final FeedList selectedApps;
    public final FeedList unselectedApps;
    /** The leisure apps the usage breaker watches; the usage snapshot is this feed. */
    public final FeedList feed;

    public BatchStore(BreakerNotifier eventBus, Lazy model, SharedPreferences preferences) {
        this.eventBus = eventBus;
        this.mediaItems = add(new FeedList(this, MEDIA, 0, Collections.emptyList(), null));
        this.favorites = add(new FeedList(this, FAVORITES, 0, Collections.emptyList(), null));
        this.cache = add(new FeedList(this, MOST_USED, 0, Collections.emptyList(), null));
        this.mostUsedBlacklist = add(new FeedList(this, MOST_USED_BLACKLIST, 0, Collections.emptyList(), null));
        this.group = add(new FeedList(this, NOTIFICATION_SUMMARY, 0, Collections.emptyList(), null));
        this.blacklist = add(new SortedStyleList(this, model, preferences));
        // A hidden app made a favourite leaves the hidden apps (the popup's Favorite "also unhides the app"),
        // and a suggested one the suggestions, as MostUsedAppsLoader leaves the favourites out of them.
        this.favorites.parents = java.util.Arrays.asList(this.blacklist, this.cache);
        // An app taken out of the suggestions (the popup's Remove from suggestions) leaves them at once.
        this.mostUsedBlacklist.parents = Collections.singletonList(this.cache);
        this.primaryItems = add(new FeedList(this, FAB_TAP_ACTION, 0, Collections.emptyList(), null));
        this.secondaryItems = add(new FeedList(this, FAB_SWIPE_ACTION, 0, Collections.emptyList(), null));
        this.selectedApps = add(new FeedList(this, SURVEY_OVERUSED, 0, Collections.emptyList(), null));
        this.unselectedApps = add(new FeedList(this, SURVEY_NOT_OVERUSED, 0, Collections.emptyList(), null));
        this.feed = add(new FeedList(this, LEISURE, 0, Collections.emptyList(), null));
    }

    /** The database the static feeds are kept in, as their Feed rows; null until they were loaded from it. */
    private Database database;

    /**
     * Fills each static feed with the items of its stored Feed rows (type 0, id the feed's type, in
     * item_index order: the rows the start read, DatabaseSnapshot.widgets) that the launcher model
     * holds, so hidden apps, favourites and the other picked apps stay after a restart; from then
     * on each change of a static feed is stored (storeFeed).
     */
    public void loadStoredFeeds(DatabaseSnapshot snapshot, LauncherModel model) {
        for (FeedList feed : this.feedLists.values()) {
            // Each feed follows the model's rebuilt and removed items (ResultCollector.commit).
            model.scheduler.add(feed);
            List<ItemKey> keys = new ArrayList<>();
            for (UsageEventRow row : snapshot.widgets) {
                if (row.id == feed.type) {
                    keys.add(row.item);
                }
            }
            if (!keys.isEmpty()) {
                feed.replaceItems(model.resolveAll(keys, false), false);
            }
        }
        this.database = snapshot.database;
    }

    /** Replaces the static feed's Feed rows by its items as they are when the write runs, in order, off the main thread. */
    private void storeFeed(FeedList feed) {
        Database database = this.database;
        database.getQueryExecutor().execute(() -> DBUtil.performBlocking(database.getLists().items, false, true, connection -> {
            PopUpEditor.replaceFeedRows(connection, 0, feed.type, feed.getSnapshot());
            return Unit.INSTANCE;
        }));
    }

    private FeedList add(FeedList feedList) {
        this.feedLists.put(feedList.type, feedList);
        return feedList;
    }

    /** Each item's pop-up widget feed (FeedList subtype 3), by the item's key. */
    public final Map<ItemKey, FeedList> popupWidgetFeeds = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * The item's pop-up widget feed (the widgets its app popup shows, PopupManager's pending
     * group), empty until widgets are put in it; every item has one.
     */
    @Override
    public FeedList load(AppItem item, boolean includeHidden) {
        return this.popupWidgetFeeds.computeIfAbsent(item.getItemKey(), key -> new FeedList(this, key.id, 3, Collections.emptyList(), null));
    }

    @Override
    public void register(BatchGroupListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    public void unregister(BatchGroupListener listener) {
        this.listeners.remove(listener);
    }

    /** A live screen of the home list (ScopedNode, a BatchGroupListener) follows the feeds as a listener while its scope lives. */
    @Override
    public void register(ScopedNode node) {
        register((BatchGroupListener) node);
    }

    @Override
    public void unregister(ScopedNode node) {
        unregister((BatchGroupListener) node);
    }

    @Override
    public FeedList getSnapshot() {
        return this.feed;
    }

    @Override
    public FeedList getSelectedApps() {
        return this.selectedApps;
    }

    @Override
    public FeedList getUnselectedApps() {
        return this.unselectedApps;
    }

    @Override
    public void onSetsChanged(Set added, Set removed, Set changed) {
        for (BatchGroupListener listener : this.listeners) {
            listener.onSetsChanged(added, removed, changed);
        }
    }

    /** A feed changed (this store is every feed's handler): each listener is told. */
    @Override
    public void onGroupUpdated(FeedList group, List oldItems, List newItems, List added, List removed, boolean force, boolean unchanged) {
        if (this.database != null && group.subtype == 0 && this.feedLists.get(group.type) == group) {
            storeFeed(group);
        }
        for (BatchGroupListener listener : this.listeners) {
            listener.onGroupUpdated(group, oldItems, newItems, added, removed, force, unchanged);
        }
    }
}
