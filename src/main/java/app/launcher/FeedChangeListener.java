package app.launcher;

import java.util.List;
import java.util.Set;

/**
 * Told when the feed's list or its filter changes.
 */
public interface FeedChangeListener {
    void dispatchStateChange(FeedList state, List added, List removed, List removedSectionBuckets, List removedSections, boolean singleInsert, boolean updateImmediately);

    void onFilterChanged(Set newFilter, Set addedItems, Set removedItems);
}
