/*
 * Builds the app's Room database, backed by the file "DataBase" and described by the Database
 * class, and registers the schema migrations Room may apply when the stored version is older than
 * the current one. Each migration covers a version pair in the 40s to 62 range and delegates its
 * work to a MigrationStep built with an int tag, except the 42 to 43 step, which is a
 * ContextMigration that also receives the Context. The provider keeps only the Context; it holds
 * no database and caches nothing.
 */
package app.launcher;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.room.migration.MigrationKt;
import android.content.Context;

import dralalio.launcher.savesystem.Database;

import java.util.Arrays;

public final class AppDatabaseProvider {

    public static final AppDatabaseCompanion Companion = new AppDatabaseCompanion();

    public final Context context;

    public AppDatabaseProvider(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new builder and returns a new database instance, so callers that need a
     * single shared instance must keep the result themselves.
     */
    public final RoomDatabase getDatabase() {
        Context context = this.context;
        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(context, Database.class, "DataBase");
        // Room chains registered migrations from the on-disk version to the current one, and no
        // destructive fallback is configured here, so a version with no registered path makes
        // opening fail. The copy length of 23 equals the number of entries, so the array passes
        // through unchanged.
        databaseBuilder.addMigrations(Arrays.copyOf(new Migration[]{
                MigrationKt.Migration(40, 41, new MigrationStep(0)),
                MigrationKt.Migration(41, 42, new MigrationStep(2)),
                MigrationKt.Migration(42, 43, new ContextMigration(context, 0)),
                MigrationKt.Migration(43, 44, new MigrationStep(6)),
                MigrationKt.Migration(44, 45, new MigrationStep(7)),
                MigrationKt.Migration(45, 46, new MigrationStep(8)),
                MigrationKt.Migration(46, 47, new MigrationStep(9)),
                MigrationKt.Migration(47, 48, new MigrationStep(11)),
                MigrationKt.Migration(48, 49, new MigrationStep(12)),
                MigrationKt.Migration(49, 50, new MigrationStep(13)),
                MigrationKt.Migration(50, 51, new MigrationStep(10)),
                MigrationKt.Migration(51, 52, new MigrationStep(15)),
                MigrationKt.Migration(52, 53, new MigrationStep(16)),
                MigrationKt.Migration(53, 54, new MigrationStep(17)),
                MigrationKt.Migration(54, 55, new MigrationStep(18)),
                MigrationKt.Migration(55, 56, new MigrationStep(19)),
                MigrationKt.Migration(56, 57, new MigrationStep(20)),
                MigrationKt.Migration(57, 56, new MigrationStep(21)),
                MigrationKt.Migration(57, 59, new MigrationStep(22)),
                MigrationKt.Migration(58, 59, new MigrationStep(1)),
                MigrationKt.Migration(59, 60, new MigrationStep(3)),
                MigrationKt.Migration(60, 61, new MigrationStep(4)),
                MigrationKt.Migration(61, 62, new MigrationStep(5))
        }, 23));
        return databaseBuilder.build();
    }
}
