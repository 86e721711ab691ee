package app.launcher;

import java.util.List;
import java.util.Set;

/**
 * Told of changes of the launcher's item lists: which groups (by id) were added, removed or
 * changed, and, for one list, its items before and after, the ones added and removed, whether
 * the change was forced and whether the items stayed the same.
 */
public interface BatchGroupListener {
    void onSetsChanged(Set added, Set removed, Set changed);

    void onGroupUpdated(FeedList group, List oldItems, List newItems, List added, List removed, boolean force, boolean unchanged);
}
