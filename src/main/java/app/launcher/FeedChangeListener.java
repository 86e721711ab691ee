package app.launcher;

import java.util.List;
import java.util.Set;

/**
 * Told when the feed's list or its filter changes. It is the feed store's listener
 * (BatchGroupListener) under the names ListenerBroadcaster implements: a BatchStore tells it
 * through onGroupUpdated and onSetsChanged, handed on here argument for argument.
 */
public interface FeedChangeListener extends BatchGroupListener {
    void dispatchStateChange(FeedList state, List added, List removed, List removedSectionBuckets, List removedSections, boolean singleInsert, boolean updateImmediately);

    void onFilterChanged(Set newFilter, Set addedItems, Set removedItems);

    @Override
    default void onGroupUpdated(FeedList group, List oldItems, List newItems, List added, List removed, boolean force, boolean unchanged) {
        dispatchStateChange(group, oldItems, newItems, added, removed, force, unchanged);
    }

    @Override
    default void onSetsChanged(Set added, Set removed, Set changed) {
        onFilterChanged(added, removed, changed);
    }
}
