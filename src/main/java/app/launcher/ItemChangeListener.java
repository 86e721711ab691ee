package app.launcher;

import java.util.Set;

/**
 * Told which items were added, updated or removed.
 */
public interface ItemChangeListener {
    void onItemsChanged(Set added, Set updated, Set removed);
}
