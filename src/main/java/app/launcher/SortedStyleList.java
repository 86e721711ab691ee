/*
 * Supplies the model's sorted items minus those already in this feed list's snapshot, and caches
 * the filtered copy in an atomic reference. getSortedStyles rebuilds the cache whenever the model
 * returns a different list instance. commitItems checks that its third list holds only AppItem2
 * entries, then clears the cache so the next read recomputes.
 */
package app.launcher;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

/**
 * Feed list exposing the model's sorted items without those already in its snapshot,
 * caching the result until the items change.
 */
public final class SortedStyleList extends FeedList {
    public static final SortCompanion Companion = new SortCompanion();

    public final Lazy styleRepository;
    public final SharedPreferences preferences;
    /**
     * Holds a ListHolder that pairs the model list it was built from with the filtered copy; null
     * means nothing is cached yet.
     */
    public final AtomicReference sortCache;

    public SortedStyleList(BatchStore batchStore, Lazy markerInterface2, SharedPreferences sharedPreferences) {
        super(batchStore, 9, 0, null, AppItem.LEVEL_SEVENTEEN, 8);
        this.styleRepository = markerInterface2;
        this.preferences = sharedPreferences;
        this.sortCache = new AtomicReference(null);
    }

    public final List getSortedStyles() {
        AtomicReference atomicReference = this.sortCache;
        ListHolder value = (ListHolder) atomicReference.get();
        MarkerInterface2 markerInterface2 = (MarkerInterface2) this.styleRepository.getValue();
        List list = ((LauncherModel) markerInterface2).getSortedItems();
        // The cached result is reused only while the model still returns the same list instance
        if (value == null || value.items != list) {
            // Works on a copy so that removing snapshot items never alters the model's own list.
            ArrayList list2 = new ArrayList(list);
            ItemComparator baseComparator = AppItem.LEVEL_SEVENTEEN;
            // The smart-sort preference defaults to true and selects the comparator used for the
            // search. A binary search only finds items if list2 is ordered consistently with that
            // comparator.
            if (this.preferences.getBoolean("dralalio.launcher.key.SMART_SORT", true)) {
                baseComparator = AppItem.LEVEL_SIXTEEN;
            }
            Iterator it = getSnapshot().iterator();
            while (it.hasNext()) {
                // Each snapshot item removes at most one match. An item that is not found gives a
                // negative index and is skipped.
                int iIndexOfItem = CollectionsKt.binarySearch(list2, it.next(), baseComparator, 0, list2.size());
                if (iIndexOfItem >= 0) {
                    list2.remove(iIndexOfItem);
                }
            }
            // Stores the original model list rather than the copy, since the next call compares
            // against that reference.
            atomicReference.set(new ListHolder(list, list2));
            return list2;
        }
        List list3 = value.entries;
        return list3;
    }

    @Override
    public final void commitItems(List list, List list2, List list3, List list4, boolean z, boolean z2) {
        // Every entry must be an AppItem2, otherwise the commit fails before any state is touched.
        if (!list3.isEmpty()) {
            Iterator it = list3.iterator();
            while (it.hasNext()) {
                AppItem item = (AppItem) it.next();
                if (!(item instanceof AppItem2)) {
                    throw new IllegalArgumentException(("Failed requirement.").toString());
                }
            }
        }
        // The cache is cleared before delegating, so any read after this commit rebuilds the
        // filtered list.
        sortCache.set(null);
        super.commitItems(list, list2, list3, list4, z, z2);
    }
}
