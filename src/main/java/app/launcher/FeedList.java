/*
 * Exposes a Collection of AppItem entries backed by a list that each committed change replaces
 * rather than edits in place. Every mutator (addAll, removeAll, retainAll, clear, replaceItems,
 * onItemsChanged) builds a new list and hands it to commitItems. commitItems checks each item,
 * stores a sorted copy in items and the unsorted list in snapshot, then tells the handler what was
 * added and removed. Items this feed gains are then removed from each feed in parents. Equality
 * and hashing use only type and subtype, never the contents.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public class FeedList implements ItemChangeListener, Collection, kotlin.jvm.internal.markers.KMappedMarker {
    public final BatchGroupListener handler;
    public final int type;
    public final int subtype;
    public final Comparator comparator;
    /**
     * Read by size, contains and every mutator; holds comparator order when a comparator is set,
     * otherwise the committed order.
     */
    public List items;
    /**
     * Holds the committed list in the order it was given, before sorting; read through
     * getSnapshot.
     */
    public final AtomicReference snapshot;
    // Feeds that give up any item this feed gains.
    public List parents;

    public FeedList(BatchGroupListener handler, int type, int subtype, List list, Comparator comparator) {
        this.handler = handler;
        this.type = type;
        this.subtype = subtype;
        this.comparator = comparator;
        // Sorting makes a copy, so with a comparator items and snapshot start as different lists;
        // without one both refer to the same list.
        this.items = comparator != null ? CollectionsKt.sortedWith(list, comparator) : list;
        this.snapshot = new AtomicReference<>(list);
    }

    // Bit 8 of the mask falls back to an empty list, bit 16 to no comparator.
    public FeedList(BatchGroupListener handler, int type, int subtype, List list, Comparator comparator, int defaults) {
        // Example: defaults 24 sets both bits, giving an empty list and no comparator; defaults 0
        // passes both arguments through.
        this(handler, type, subtype, (defaults & 8) != 0 ? CollectionsKt.emptyList() : list, (defaults & 16) != 0 ? null : comparator);
    }

    /**
     * Removed items are dropped. An item whose key matches an updated item is swapped for it,
     * unless the new one is a CheckItem shortcut that is not pinned, in which case it is dropped.
     * Nothing is committed if no item was removed or replaced.
     */
    @Override
    public final void onItemsChanged(Set set, Set updated, Set removed) {
        Object obj;
        // Returns before copying anything when neither set has entries.
        if (updated.isEmpty() && removed.isEmpty()) {
            return;
        }
        List items = this.items;
        ArrayList arrayList = new ArrayList(items.size());
        boolean changed = false;
        // Walks items in their current order, so an updated item whose key matches nothing in this
        // feed is never added.
        for (Object elem : items) {
            if (removed.contains((AppItem) elem)) {
                changed = true;
            } else {
                // Look for an updated item with the same key.
                Iterator it = updated.iterator();
                // Linear scan of updated; obj ends null when no key matches.
                do {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                } while (!Intrinsics.areEqual(((AppItem) elem).itemKey, ((AppItem) obj).itemKey));
                AppItem appItem = (AppItem) obj;
                if (appItem == null) {
                    appItem = (AppItem) elem;
                }
                // A match with the same instanceId still puts the updated object in the list but
                // does not count as a change, so on its own it commits nothing.
                boolean replaced = appItem.instanceId != ((AppItem) elem).instanceId;
                if (replaced) {
                    changed = true;
                }
                // An unpinned CheckItem replacement is dropped, yet changed is already set, so the
                // drop still commits.
                if (!replaced || !(appItem instanceof CheckItem) || ((CheckItem) appItem).isPinned2()) {
                    arrayList.add(appItem);
                }
            }
        }
        if (changed) {
            // force makes replaceItems commit even when the rebuilt list equals the current one.
            replaceItems(arrayList, true);
        }
    }

    /**
     * Example: items [A, B] and list [B, C, C] give newItems [B, C], added [C], removed [A] and
     * unchanged false.
     */
    public final void replaceItems(List list, boolean force) {
        List oldItems = this.items;
        // Compares against the sorted items, so the same entries in another order still commit.
        if (force || !Intrinsics.areEqual(oldItems, list)) {
            // Duplicates are dropped before diffing, but unchanged is computed from the list as
            // passed.
            List newItems = CollectionsKt.distinct(list);
            commitItems(oldItems, newItems,
                    CollectionsKt.minus(newItems, CollectionsKt.toList(oldItems)),
                    CollectionsKt.minus(oldItems, CollectionsKt.toList(newItems)), force,
                    oldItems.equals(list));
        }
    }

    public void commitItems(List oldItems, List newItems, List added, List removed, boolean force, boolean unchanged) {
        // Every new item is checked before items or snapshot change, so if a check throws the feed
        // keeps its old contents.
        Iterator it = newItems.iterator();
        while (it.hasNext()) {
            ((AppItem) it.next()).checkPersistable();
        }
        this.items = this.comparator != null ? CollectionsKt.sortedWith(newItems, this.comparator) : newItems;
        this.snapshot.set(newItems);
        // The handler runs after both fields are set, so it sees the new contents through this
        // feed.
        this.handler.onGroupUpdated(this, oldItems, newItems, added, removed, force, unchanged);
        // Parents drop what this feed gained; their removeAll commits with no added items, so the
        // removal does not cascade further.
        if (!added.isEmpty() && parents != null) {
            Iterator it2 = this.parents.iterator();
            while (it2.hasNext()) {
                ((FeedList) it2.next()).removeAll(added);
            }
        }
    }

    public boolean add(AppItem appItem) {
        return addAll(Collections.singletonList(appItem));
    }

    @Override
    public boolean addAll(Collection collection) {
        // Skips entries already present and repeated ones; an empty or fully known collection
        // returns false without committing.
        List current = this.items;
        ArrayList candidates = new ArrayList();
        for (Object next : collection) {
            if (!current.contains((AppItem) next)) {
                candidates.add(next);
            }
        }
        List added = CollectionsKt.distinct(candidates);
        if (added.isEmpty()) {
            return false;
        }
        // New entries are appended, and commitItems re-sorts them when a comparator is set; added
        // is also what parents lose.
        commitItems(current, CollectionsKt.plus(current, added), added,
                CollectionsKt.emptyList(), false,
                false);
        return true;
    }

    @Override
    public boolean add(Object obj) {
        // A non-AppItem argument fails the cast with ClassCastException, unlike contains and
        // remove, which return false.
        return add((AppItem) obj);
    }

    @Override
    public final void clear() {
        // Passing items itself works because removeAll only reads it and commits a new list.
        removeAll(this.items);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof AppItem) {
            return this.items.contains((AppItem) obj);
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // No type check here, unlike contains.
        return this.items.containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FeedList) {
            FeedList baseFeedList = (FeedList) obj;
            // Feeds with the same type and subtype are equal whatever their items.
            if (this.type == baseFeedList.type && this.subtype == baseFeedList.subtype) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: type 4, subtype 0 gives 124; uses only the two ids, matching equals.
        return (this.type * 31) + this.subtype;
    }

    @Override
    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new FeedIterator(2, this);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof AppItem) {
            return removeAll(Collections.singletonList((AppItem) obj));
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        // Two passes: collect the matches, then keep the rest; an empty feed or no match returns
        // false without committing.
        List current = this.items;
        if (current.isEmpty()) {
            return false;
        }
        ArrayList removed = new ArrayList();
        for (Object next : current) {
            if (collection.contains((AppItem) next)) {
                removed.add(next);
            }
        }
        if (removed.isEmpty()) {
            return false;
        }
        ArrayList kept = new ArrayList();
        for (Object next : current) {
            if (!removed.contains((AppItem) next)) {
                kept.add(next);
            }
        }
        dispatchChange(this, current, kept, CollectionsKt.emptyList(), removed);
        return true;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        List current = this.items;
        if (current.isEmpty()) {
            return false;
        }
        ArrayList removed = new ArrayList();
        for (Object next : current) {
            // An empty collection removes every item.
            if (!collection.contains((AppItem) next)) {
                removed.add(next);
            }
        }
        if (removed.isEmpty()) {
            return false;
        }
        ArrayList kept = new ArrayList();
        for (Object next : current) {
            if (collection.contains((AppItem) next)) {
                kept.add(next);
            }
        }
        dispatchChange(this, current, kept, CollectionsKt.emptyList(), removed);
        return true;
    }

    @Override
    public final int size() {
        return this.items.size();
    }

    @Override
    public final Object[] toArray() {
        return kotlin.jvm.internal.CollectionToArray.toArray(this);
    }

    @Override
    public final String toString() {
        String name;
        int type = this.type;
        int subtype = this.subtype;
        // Subtype 0 maps known types to fixed names; any other subtype picks a prefix by subtype,
        // so subtype 5, type 2 prints FeedImpl(5|2).
        if (subtype != 0) {
            if (subtype == 1) {
                name = AppUtils.joinWithNumber("PopupFeed(", type, ")");
            } else if (subtype == 2) {
                name = AppUtils.joinWithNumber("ContextualFeed(", type, ")");
            } else if (subtype != 3) {
                name = "FeedImpl(" + subtype + "|" + type + ")";
            } else {
                name = AppUtils.joinWithNumber("PopupWidgetFeed(", type, ")");
            }
        } else {
            switch (type) {
                case 1:
                    name = "Media";
                    break;
                case 2:
                    name = "Imported";
                    break;
                case 3:
                // Type 3 and any unlisted type share the StaticFeed label.
                default:
                    name = AppUtils.joinWithNumber("StaticFeed(", type, ")");
                    break;
                case 4:
                    name = "Favorites";
                    break;
                case 5:
                    name = "Home widget";
                    break;
                case 6:
                    name = "Most used";
                    break;
                case 7:
                    name = "Most used blacklist";
                    break;
                case 8:
                    name = "Notification summary";
                    break;
                case 9:
                    name = "Blacklist";
                    break;
                case 10:
                    name = "Fab tap action";
                    break;
                case 11:
                    name = "Fab swipe action";
                    break;
                case 12:
                    name = "Survey overused";
                    break;
                case 13:
                    name = "Survey not overused";
                    break;
                case 14:
                    name = "Fold";
                    break;
                case 15:
                    name = "Leisure";
                    break;
            }
        }
        return "F(n=" + name + ", il=" + this.items + ")";
    }

    public final List getSnapshot() {
        List list = (List) this.snapshot.get();
        // Falls back to an empty list if the reference holds null.
        return list != null ? list : CollectionsKt.emptyList();
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return kotlin.jvm.internal.CollectionToArray.toArray(this, objArr);
    }

    /**
     * Commits with force and unchanged false; removeAll and retainAll go through here.
     */
    public static void dispatchChange(FeedList feed, List oldItems, List newItems, List added, List removed) {
        feed.commitItems(oldItems, newItems, added, removed, false, false);
    }
}
