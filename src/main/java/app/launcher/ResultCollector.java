package app.launcher;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Gathers the changes one LauncherModel.loadSection builder makes to the model; commit tells the
 * model's ProfileChangeListeners and ItemChangeListeners (the store's feeds) which items were
 * updated, removed and added.
 */
public final class ResultCollector {
    public final LauncherModel model;
    public final LinkedHashSet<AppItem> updated = new LinkedHashSet<>();
    public final LinkedHashSet<AppItem> removed = new LinkedHashSet<>();
    public final LinkedHashSet<AppItem> added = new LinkedHashSet<>();

    public ResultCollector(LauncherModel model) {
        this.model = model;
    }

    /**
     * Puts a loaded track into its slot, as LauncherModel.loadFromConfig builds slots; a track
     * whose slot was filled counts as updated, otherwise as added.
     */
    public final void addItem(Track track) {
        LauncherModel model = this.model;
        AppItem2 item = new AppItem2(track, model.uiContext.builder, model.uiContext.pipeline);
        boolean existed = model.getSlotAt(track.id, false) != null;
        model.setSlot(item);
        (existed ? this.updated : this.added).add(item);
    }

    /**
     * Puts a changed shortcut row back as a rebuilt item in place of the deferred item with its
     * key; it counts as updated.
     */
    public final void queueUpdate(ShortcutRecord record) {
        LauncherModel model = this.model;
        AppItem item = model.itemMapper.map(record);
        synchronized (model) {
            ArrayList deferred = model.deferredItems;
            for (int i = 0; i < deferred.size(); i++) {
                if (((AppItem) deferred.get(i)).itemKey.equals(item.itemKey)) {
                    deferred.set(i, item);
                    this.updated.add(item);
                    return;
                }
            }
        }
    }

    /**
     * Listeners are walked from the end, so one may remove itself while being told.
     */
    public final void commit() {
        if (this.updated.isEmpty() && this.removed.isEmpty() && this.added.isEmpty()) {
            return;
        }
        this.model.clearSortedCache();
        ArrayList listeners = this.model.scheduler.items;
        for (int i = listeners.size() - 1; i >= 0; i--) {
            Object listener = listeners.get(i);
            if (listener instanceof ProfileChangeListener) {
                ((ProfileChangeListener) listener).onPackagesUpdated(this.updated, this.removed, this.added);
            } else if (listener instanceof ItemChangeListener) {
                ((ItemChangeListener) listener).onItemsChanged(this.added, this.updated, this.removed);
            }
        }
    }
}
