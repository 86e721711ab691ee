package app.launcher;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.migration.MigrationKt;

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
        for (Map.Entry<String, String> table : Database_Impl.TABLES.entrySet()) {
            if (!table.getKey().startsWith("wallpaper")) {
                old.execSQL(table.getValue());
            }
        }
        old.execSQL("INSERT INTO Widget (id, package_name, class_name, user, time_stamp, widget_id, width, height, alignment, label, normalized_label, flags)"
                + " VALUES (1, 'p', 'c', 0, 0, 5, 1, 1, 0, 'w', 'w', 255)");
        old.setVersion(59);
        old.close();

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
            assertEquals(0, wallpapers.getInt(0));
        } finally {
            database.close();
        }
    }
}
