package app.launcher;

import androidx.room.RoomDatabase;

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
     * Builds a new database instance on every call.
     */
    public final RoomDatabase getDatabase() {
        Context context = this.context;
        // Changing this name points the builder at a different database file.
        DatabaseBuilder databaseBuilder = DatabaseFactory.databaseBuilder(context, Database.class, "DataBase");
        // Each spec maps a start version to an end version, and its step runs the schema change.
        // An installed version needs a chain of specs up to the current one. The copy keeps all 23
        // entries.
        databaseBuilder.addMigrations(Arrays.copyOf(new MigrationSpec[]{
                new MigrationSpec(40, 41, new MigrationStep(0)),
                new MigrationSpec(41, 42, new MigrationStep(2)),
                new MigrationSpec(42, 43, new ContextMigration(context, 0)),
                new MigrationSpec(43, 44, new MigrationStep(6)),
                new MigrationSpec(44, 45, new MigrationStep(7)),
                new MigrationSpec(45, 46, new MigrationStep(8)),
                new MigrationSpec(46, 47, new MigrationStep(9)),
                new MigrationSpec(47, 48, new MigrationStep(11)),
                new MigrationSpec(48, 49, new MigrationStep(12)),
                new MigrationSpec(49, 50, new MigrationStep(13)),
                new MigrationSpec(50, 51, new MigrationStep(10)),
                new MigrationSpec(51, 52, new MigrationStep(15)),
                new MigrationSpec(52, 53, new MigrationStep(16)),
                new MigrationSpec(53, 54, new MigrationStep(17)),
                new MigrationSpec(54, 55, new MigrationStep(18)),
                new MigrationSpec(55, 56, new MigrationStep(19)),
                new MigrationSpec(56, 57, new MigrationStep(20)),
                new MigrationSpec(57, 56, new MigrationStep(21)),
                new MigrationSpec(57, 59, new MigrationStep(22)),
                new MigrationSpec(58, 59, new MigrationStep(1)),
                new MigrationSpec(59, 60, new MigrationStep(3)),
                new MigrationSpec(60, 61, new MigrationStep(4)),
                new MigrationSpec(61, 62, new MigrationStep(5))
        }, 23));
        return databaseBuilder.build();
    }
}
