package app.launcher;

import android.util.SparseArray;

import org.koin.java.KoinJavaComponent;

/**
 * The launcher's own actions (search, settings, assistant and the others) as items: an action id
 * gives the action item, made on first use and kept. Their labels follow the remote
 * configuration and the icon pack in use. The app's module binds it as the ShortcutSource (the first
 * module's DrawerViewModel key, built by the same factory) that WallpaperSync and the home list read.
 */
public final class IconLoader4 implements ShortcutSource {
    public final RemoteConfigStore remoteConfig;
    public final IconPackSource iconPackSource;
    private final SparseArray<AssistActionItem> items = new SparseArray<>();

    public IconLoader4(RemoteConfigStore remoteConfig, IconPackSource iconPackSource) {
        this.remoteConfig = remoteConfig;
        this.iconPackSource = iconPackSource;
    }

    /**
     * The action item for the action id.
     */
    public synchronized AppItem load(int actionId) {
        AssistActionItem item = items.get(actionId);
        if (item == null) {
            RemoteConfigStore store = (RemoteConfigStore) KoinJavaComponent.get(RemoteConfigStore.class);
            item = new AssistActionItem(store, actionId, AppInfoBuilder.get());
            items.put(actionId, item);
        }
        return item;
    }
}
