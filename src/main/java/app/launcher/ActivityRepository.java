package app.launcher;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * The DAO of the installed apps (App table).
 */
public final class ActivityRepository {
    public final RoomDatabase db;

    public ActivityRepository(RoomDatabase db) {
        this.db = db;
    }

    /** The id of the app with this activity in the profile of serial number user, or null when it is not stored. */
    public final Integer findAppId(long user, String packageName, String className) {
        return (Integer) DBUtil.performBlocking(this.db, true, false, (Function1<SQLiteConnection, Integer>) connection -> {
            SQLiteStatement statement = connection.prepare("SELECT id FROM App WHERE user = (?) AND package_name = (?) AND class_name = (?)");
            try {
                statement.bindLong(1, user);
                statement.bindText(2, packageName);
                statement.bindText(3, className);
                return statement.step() ? (int) statement.getLong(0) : null;
            } finally {
                statement.close();
            }
        });
    }

    /** Gives the stored app with the id the label the user typed (RenameSubmitAction). */
    public final void rename(int id, String label) {
        DBUtil.performBlocking(this.db, false, true, (Function1<SQLiteConnection, Object>) connection -> {
            SQLiteStatement statement = connection.prepare("UPDATE App SET label = ? WHERE id = ?");
            try {
                statement.bindText(1, label);
                statement.bindLong(2, id);
                statement.step();
                return null;
            } finally {
                statement.close();
            }
        });
    }

    /** Deletes the stored apps of the package in the profile of serial number user that are marked not installed. */
    public final void removeUninstalled(long user, String packageName) {
        DBUtil.performBlocking(this.db, false, true, (Function1<SQLiteConnection, Object>) connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM App WHERE user = ? AND package_name = ? AND flags & 768 != 0");
            try {
                statement.bindLong(1, user);
                statement.bindText(2, packageName);
                statement.step();
                return null;
            } finally {
                statement.close();
            }
        });
    }
}
