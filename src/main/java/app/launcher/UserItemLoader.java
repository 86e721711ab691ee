/*
 * Database task that loads stored items and icon records for one user profile and passes them to a
 * ResultCollector. buildRequest looks up the profile's quiet-mode state and serial number, then
 * queries both repositories by that serial with blocking Room calls. Before collecting each row,
 * it rewrites a quiet-mode bit, so collected rows reflect the current quiet state rather than the
 * stored one.
 */
package app.launcher;

import android.os.UserHandle;

import dralalio.launcher.savesystem.Database;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class UserItemLoader extends DatabaseTask {

    public final UserHandle userHandle;
    public final Marker6 profileSource;
    public final IconProvider iconProvider;
    public final CacheRefresher refresher;

    public UserItemLoader(
            CoroutineScope scope,
            LauncherModel checkHolder,
            Database database,
            Marker6 profileSource,
            IconProvider iconProvider,
            CacheRefresher refresher,
            UserHandle userHandle
    ) {
        super(true, scope, checkHolder, database, 1);
        this.profileSource = profileSource;
        this.iconProvider = iconProvider;
        this.refresher = refresher;
        this.userHandle = userHandle;
    }

    @Override
    public final Object buildRequest(ResultCollector collector) {
        UserProfileManager profileManager = (UserProfileManager) profileSource;
        QuietModeChecker checker = profileManager.newQuietModeChecker();
        UserHandle handle = userHandle;
        boolean isQuiet = checker.isQuietMode(handle);
        ActivityItemFactory itemFactory = iconProvider.getFactory();
        // The serial number keys both queries, so items and icons come only from this profile.
        long serial = profileManager.getSerialNumber(handle);
        Database database = this.database;
        // Load items
        ActivityRepository activities = database.getActivityRepository();
        List<Track> items = (List<Track>) androidx.room.util.DBUtil.performBlocking(
                activities.db, true, false,
                new QueryFunction(1, serial, activities)
        );
        for (Track item : items) {
            int trackNum = item.trackNumber;
            // Bit 0x400 is set when the profile is quiet and cleared otherwise, leaving other bits
            // untouched; e.g. 0x003 becomes 0x403 when quiet.
            item.trackNumber = isQuiet ? trackNum | 0x400 : trackNum & ~0x400;
            // Every item gets the factory's base position, overwriting the stored value.
            item.position = itemFactory.basePosition;
            collector.addItem(item);
        }
        // Load icons
        IconDatabase iconsDb = database.getIconDatabase();
        List<IconCache> icons = (List<IconCache>) androidx.room.util.DBUtil.performBlocking(
                iconsDb.connection, true, false,
                new QueryFunction(10, serial, iconsDb)
        );
        // The refresher runs only when at least one icon row exists, and before any icon is
        // collected.
        if (!icons.isEmpty()) {
            refresher.refresh();
            for (IconCache icon : icons) {
                int flags = icon.flags;
                // Same toggle as for items, applied to bit 0x20 of the icon flags.
                icon.flags = isQuiet ? flags | 0x20 : flags & ~0x20;
                collector.addIcon(icon);
            }
        }
        return Unit.INSTANCE;
    }
}
