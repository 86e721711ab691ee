/*
 * Checks that calling ShortcutRepository.createShortcut with true adds flags 2 and 512 to a stored
 * shortcut's database row and to the record it returns, and that calling it again with false
 * clears 512 alone. A row is written by raw SQL into an in-memory Room database. The repository
 * gets it through a small StoredShortcut wrapper around a ShortcutRecord, and the row's flags
 * column is read back directly after each call.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.Room;

import dralalio.launcher.savesystem.Database;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pinning a stored shortcut to the app list and taking it out again, as the Shortcut row's flags keep it. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutRepositoryTest {
    /**
     * Queries run on the calling thread and may run on the test's main thread, so each call
     * finishes before the next assert.
     */
    private final Database database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database.class)
            .setQueryExecutor(Runnable::run).allowMainThreadQueries().build();
    /**
     * Only the database is given; the other three constructor arguments are null.
     */
    private final ShortcutRepository repository = new ShortcutRepository(null, database, null, null);

    @After
    public void closeDatabase() {
        database.close();
    }

    @Test
    public void pinningSetsFlags2And512AndTakingItOutOfTheAppListClearsOnly512() {
        // The row must exist before createShortcut updates its flags, which start at 8.
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Shortcut (id, package_name, user, shortcut_id,"
                + " launch_intents, categories, label, normalized_label, flags, icon_color, original_icon_color, time_stamp,"
                + " type, fallback_app_id, app_id, usage, rank) VALUES (4, 'p', 0, '', 'intent:#Intent;end', '', 'Mail',"
                + " 'mail', 8, 0, 0, 0, 1, 0, 0, 0, 0)");
        // A chain of intents (launch type 1): nothing to pin through LauncherApps.
        ShortcutRecord record = new ShortcutRecord(4, "p", "Mail", 0L, "", "intent:#Intent;end", "Mail", null, "", 8, 1, null, null);

        Object added = repository.createShortcut(stored(record), true, null);
        assertEquals(8 | 2 | 512, storedFlags());
        assertEquals(8 | 2 | 512, ((ShortcutRecord) added).getFlags());

        // The record passed in already carries 8 | 2 | 512, which is 522; removing 512 leaves 10
        // in the row.
        assertEquals(Unit.INSTANCE, repository.createShortcut(stored(record.withFlags(8 | 2 | 512)), false, null));
        assertEquals(8 | 2, storedFlags());
    }

    private static ShortcutRepository.StoredShortcut stored(ShortcutRecord record) {
        return new ShortcutRepository.StoredShortcut() {
            @Override
            public ShortcutRecord toData() {
                return record;
            }

            @Override
            public Object withFlags(int flags) {
                return record.withFlags(flags);
            }
        };
    }

    private int storedFlags() {
        try (Cursor row = database.query("SELECT flags FROM Shortcut WHERE id = 4", null)) {
            row.moveToFirst();
            return row.getInt(0);
        }
    }
}
