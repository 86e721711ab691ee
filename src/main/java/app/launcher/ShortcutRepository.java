package app.launcher;

import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;

import dralalio.launcher.savesystem.Database;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * The launcher's shortcuts as its caches reach them (Koin singleton, ComponentFactory2): the
 * launcher-apps service they come from, the database they are kept in, the scope their work runs
 * in and the resolver of their targets.
 */
public final class ShortcutRepository {
    public final IconLoader3 launcherApps;
    public final Database database;
    public final CoroutineScope scope;
    public final ShortcutResolver resolver;

    public ShortcutRepository(IconLoader3 launcherApps, Database database, CoroutineScope scope, ShortcutResolver resolver) {
        this.launcherApps = launcherApps;
        this.database = database;
        this.scope = scope;
        this.resolver = resolver;
    }

    /**
     * Whether the launcher may read and pin other apps' shortcuts: it holds the shortcut host
     * permission (LauncherApps.hasShortcutHostPermission) while it is the default home app.
     */
    public final Object isSupported(Object continuation) {
        return ((LauncherAppsWrapper) launcherApps).hasShortcutPermission();
    }

    /**
     * What the repository reads of a stored shortcut (CheckItem): its Shortcut row, and the same
     * item with other flags.
     */
    public interface StoredShortcut {
        ShortcutRecord toData();

        Object withFlags(int flags);
    }

    /**
     * Pins the item's shortcut and adds it to the app list (addToAppList, giving the shortcut to
     * show) or takes it out of the app list (LauncherBackgroundTask 3, options 9 and 30). Flag 2
     * marks a pinned shortcut and 512 one the app list shows (the details popup offers its rows by
     * them), in its Shortcut row and the model's item; a platform shortcut (launch type 0) is pinned through LauncherApps as well, next to
     * the ones its app already has pinned. The Shortcut row is written on the query executor.
     */
    public final Object createShortcut(Object item, boolean addToAppList, Object continuation) {
        StoredShortcut shortcut = (StoredShortcut) item;
        ShortcutRecord record = shortcut.toData();
        int flags = addToAppList ? record.getFlags() | 2 | 512 : record.getFlags() & ~512;
        if (addToAppList && record.getLaunchType() == 0) {
            LauncherAppsWrapper apps = (LauncherAppsWrapper) launcherApps;
            UserHandle user = ((UserProfileManager) apps.userProfiles).getUserHandleForSerial(record.getSerial());
            List<String> ids = new ArrayList<>();
            for (ShortcutInfo pinned : apps.queryShortcuts(apps.launcherApps, record.getPackageName(), user, null, LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED)) {
                ids.add(pinned.getId());
            }
            if (!ids.contains(record.getUri())) {
                ids.add(record.getUri());
            }
            apps.launcherApps.pinShortcuts(record.getPackageName(), ids, user);
        }
        setFlags(record, flags);
        return addToAppList ? shortcut.withFlags(flags) : Unit.INSTANCE;
    }

    /**
     * Refreshes a shortcut that was tapped while disabled (LauncherBackgroundTask 28,
     * CheckItem.onLaunch): a platform shortcut its app publishes enabled again loses the disabled
     * flags (8 and 32, CheckItem.isEnabled) in its Shortcut row and the model's item; otherwise the row stays as it is.
     */
    public final Object refresh(Object shortcut, Object continuation) {
        ShortcutRecord record = ((StoredShortcut) shortcut).toData();
        if (record.getLaunchType() == 0) {
            LauncherAppsWrapper apps = (LauncherAppsWrapper) launcherApps;
            UserHandle user = ((UserProfileManager) apps.userProfiles).getUserHandleForSerial(record.getSerial());
            for (ShortcutInfo info : apps.queryShortcuts(apps.launcherApps, record.getPackageName(), user, Collections.singletonList(record.getUri()), LauncherAppsWrapper.DEFAULT_QUERY_FLAGS)) {
                if (info.isEnabled()) {
                    setFlags(record, record.getFlags() & ~40);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Gives record's Shortcut row flags, and the model's item too, so the app list shows or drops
     * it at once and its next tap reads them.
     */
    private void setFlags(ShortcutRecord record, int flags) {
        database.getQueryExecutor().execute(() -> database.getIconDatabase().setFlags(record.getId(), flags));
        ResultCollector changes = new ResultCollector((LauncherModel) org.koin.java.KoinJavaComponent.get(MarkerInterface2.class));
        changes.queueUpdate(record.withFlags(flags));
        changes.commit();
    }
}
