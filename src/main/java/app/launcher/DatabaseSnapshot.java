/*
 * Loads the launcher's stored data into one object of public final fields. The constructor runs
 * each query through DBUtil.performBlocking on the calling thread, one after another. It also
 * keeps the database it read from. The fields hold the returned arrays and lists as they come
 * back.
 */
package app.launcher;

import androidx.room.util.DBUtil;
import dralalio.launcher.savesystem.Database;

import java.util.List;

public final class DatabaseSnapshot {
    public final Database database;
    public final List entries;
    public final List files;
    public final UsageEventRow[] shortcuts;
    public final List tiles;
    public final Track[] tracks;
    public final int version;
    public final UsageEventRow[] widgets;

    public DatabaseSnapshot(Database database) {
        this.database = database;
        Integer num = (Integer) DBUtil.performBlocking(database.getActivityRepository().db, true, false, new ActionTask(19));
        // A null result from the version query is stored as 0.
        this.version = num != null ? num.intValue() : 0;
        ActivityRepository repository = database.getActivityRepository();
        this.tracks = (Track[]) DBUtil.performBlocking(repository.db, true, false, new ActionTask(repository, 21));
        IconDatabase iconDatabase = database.getIconDatabase();
        this.entries = (List) DBUtil.performBlocking(iconDatabase.connection, true, false, new OpcodeFunction(5));
        this.files = database.getFileIndex().listFiles();
        // widgets and shortcuts query the same lists source and differ only in IndexOp's first
        // argument, 0 or 1.
        this.widgets = (UsageEventRow[]) DBUtil.performBlocking(database.getLists().items, true, false, new IndexOp(0, 6));
        this.shortcuts = (UsageEventRow[]) DBUtil.performBlocking(database.getLists().items, true, false, new IndexOp(1, 6));
        this.tiles = database.getTileStore().listAll();
    }
}
