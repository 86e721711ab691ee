package app.launcher;

import android.content.SharedPreferences;

import dralalio.launcher.notification.NotificationListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The launcher's notification dots (DeviceStateProvider): answers, from the connected notification
 * listener, which notifications an app or a shown item has. The listener applies it once it is
 * connected and tells its listeners of each change.
 */
public final class DefaultDeviceStateProvider extends BadgeSetting {
    public final MarkerInterface2 model;
    /** Who takes a notification's reply when its reply action is tapped (the inline reply boxes). */
    public final Registry registry = new Registry();

    public DefaultDeviceStateProvider(SharedPreferences sharedPrefs, MarkerInterface2 model) {
        super(sharedPrefs);
        this.model = model;
        // The listener replays its pending dots to this setting when it connects.
        NotificationListener.badgeSettingNow = this;
        NotificationListener listener = NotificationListener.Companion.getListener();
        if (listener != null) {
            listener.applyBadge(this);
        }
    }

    /**
     * The app's notifications in importance order; the most important one that is no group
     * summary (a summary often has no text of its own), else the summary, stands for the app.
     */
    @Override
    public Group lookup(AppTarget target) {
        NotificationListener listener = NotificationListener.Companion.getListener();
        if (listener == null) {
            return null;
        }
        List<NotificationItem> children = new ArrayList<>();
        for (NotificationItem item : listener.registry.getItems()) {
            if (item.packageUser.equals(target)) {
                children.add(item);
            }
        }
        if (children.isEmpty()) {
            return null;
        }
        Collections.sort(children);
        NotificationItem standing = children.get(0);
        for (NotificationItem child : children) {
            if (!child.isGroupSummary) {
                standing = child;
                break;
            }
        }
        return new Group(standing, children);
    }

    @Override
    public NotificationItem itemFor(AppItem item) {
        Group group = lookup(item.itemInfo);
        return group != null ? group.item : null;
    }

    @Override
    public NotificationItem lookup(ItemKey key) {
        AppItem item = ((LauncherModel) this.model).findItem(key, false);
        return item != null ? itemFor(item) : null;
    }

    /** The handlers of reply entries, asked last-registered first. */
    public static final class Registry {
        public final ArrayList<EntryHandler> handlers = new ArrayList<>();
    }
}
