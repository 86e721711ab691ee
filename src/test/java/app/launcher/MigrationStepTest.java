/*
 * A schema version 59 database is built by hand, then Room opens it through three chained
 * migration steps; a version 42 database is separately run through ContextMigration. The first
 * test creates the "DataBase" file from Database_Impl's table statements, adds one widget row and
 * stamps version 59. Room's first query then triggers the 59→60→61→62 steps. The second test
 * builds an in-memory version 42 database holding an NShortcutEntity table and invokes
 * ContextMigration on it without Room. It then checks the tables and the shortcut preference the
 * migration leaves behind.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.migration.MigrationKt;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.savesystem.Database_Impl;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A database of an older schema version is brought to the current one by the migration steps. */
@RunWith(RobolectricTestRunner.class)
public class MigrationStepTest {
    @Test
    public void version59WidgetsKeepOnlyTheirRestoreFlagsAndGainTheWallpaperTables() {
        Context context = RuntimeEnvironment.getApplication();
        // Version 59: today's tables but the wallpaper ones, without AppUseSession's app_id index.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("DataBase"), null);
        // Every create statement in TABLES runs except those whose key starts with "wallpaper", so
        // the wallpaper table is missing and must be created by a migration step.
        for (Map.Entry<String, String> table : Database_Impl.TABLES.entrySet()) {
            if (!table.getKey().startsWith("wallpaper")) {
                old.execSQL(table.getValue());
            }
        }
        // flags 255 sets all eight low bits; the assertion below expects only the bits worth 128
        // and 64 to survive, 128 + 64 = 192.
        old.execSQL("INSERT INTO Widget (id, package_name, class_name, user, time_stamp, widget_id, width, height, alignment, label, normalized_label, flags)"
                + " VALUES (1, 'p', 'c', 0, 0, 5, 1, 1, 0, 'w', 'w', 255)");
        // setVersion writes the database's user_version, which Room reads on open to pick the
        // migration chain starting at 59.
        old.setVersion(59);
        old.close();

        // Each step covers one version, so all three are needed to reach the current version from
        // 59; a gap would leave Room with no migration path when it opens the file.
        Database database = Room.databaseBuilder(context, Database.class, "DataBase")
                .addMigrations(MigrationKt.Migration(59, 60, new MigrationStep(3)),
                        MigrationKt.Migration(60, 61, new MigrationStep(4)),
                        MigrationKt.Migration(61, 62, new MigrationStep(5)))
                .allowMainThreadQueries()
                .build();
        try (Cursor widgets = database.query("SELECT flags FROM Widget", null);
                Cursor wallpapers = database.query("SELECT COUNT(*) FROM wallpaper", null)) {
            widgets.moveToFirst();
            assertEquals(192, widgets.getInt(0));
            wallpapers.moveToFirst();
            // A count of zero, rather than a missing-table error, shows the wallpaper table was
            // created and left empty.
            assertEquals(0, wallpapers.getInt(0));
        } finally {
            database.close();
        }
    }

    @Test
    public void version42ShortcutsAreKeptAsNSCEntityAndTheAppShortcutsAreSetUpAgain() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("dralalio.launcher_preferences", 0);
        // The flag starts true so the final assertion can show the migration changed it.
        prefs.edit().putBoolean("dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", true).commit();
        // name(null) makes the database in-memory; version 42 with this onCreate gives the old
        // table and its one row.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(42) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                db.execSQL("CREATE TABLE NShortcutEntity (id INTEGER PRIMARY KEY, shortcut_id TEXT)");
                                db.execSQL("INSERT INTO NShortcutEntity VALUES (3, 'compose')");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();

        // ContextMigration runs directly on the opened database, so only its own effect on tables
        // and preferences is checked.
        new ContextMigration(context, 0).invoke(db);

        try (Cursor rows = db.query("SELECT id, shortcut_id FROM NSCEntity")) {
            rows.moveToFirst();
            // Exactly one row carries over with its shortcut_id, so the old row is moved rather
            // than duplicated.
            assertEquals(1, rows.getCount());
            assertEquals("compose", rows.getString(1));
        } finally {
            helper.close();
        }
        // The default here is true, so this passes only if the migration stored false under the
        // key, not if it removed the key.
        assertFalse(prefs.getBoolean("dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", true));
    }
}
