/*
 * Checks BackupRunner's packing and database check against a real Room database on Robolectric's
 * file system. The test fills the backup folder with a database file and a font, zips the folder
 * with zipDirectory and reads the archive back to compare entry names. It then copies the zipped
 * database into the restore folder and passes it to validateDatabase. A file of junk bytes must be
 * rejected with BackupException. Each test opens the database before it starts and closes it
 * afterwards.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import androidx.room.Room;

import dralalio.launcher.backup.BackupException;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.text.FontManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import kotlinx.serialization.json.Json;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sun.misc.Unsafe;

@RunWith(RobolectricTestRunner.class)
public class BackupRunnerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private Database database;
    private BackupRunner runner;

    @Before
    public void open() throws Exception {
        // Main-thread queries are allowed because Robolectric runs the test on the main thread.
        database = Room.databaseBuilder(context, Database.class, "DataBase").allowMainThreadQueries().build();
        // Packing and checking a backup never touch the font manager: an unbuilt one fills its slot.
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        // allocateInstance creates the object without running any FontManager constructor, so its
        // fields keep their default values.
        FontManager fonts = (FontManager) ((Unsafe) theUnsafe.get(null)).allocateInstance(FontManager.class);
        runner = new BackupRunner(context, database, Json.Default, context.getSharedPreferences("backup-test", 0), fonts);
    }

    @After
    public void close() {
        database.close();
    }

    /** Database and fonts put in the emptied backup folder are zipped under their paths; the database unzipped for a restore passes its check. */
    @Test
    public void zippedBackupRestoresAValidDatabase() throws Exception {
        File stale = new File(BackupRunner.getBackupDir(runner), "stale");
        stale.createNewFile();
        // Fetching the backup folder a second time empties it, so the stale file made through the
        // first call no longer exists.
        File dir = BackupRunner.getBackupDir(runner);
        assertFalse(stale.exists());
        // Opening the writable database makes Room create the file on disk. Closing it before the
        // copy means the copied file is complete.
        database.getOpenHelper().getWritableDatabase();
        database.close();
        BackupRunner.copyFile(context.getDatabasePath("DataBase"), new File(dir, "launcher.db"), false);
        new File(dir, "fonts").mkdirs();
        Files.write(new File(dir, "fonts/custom.ttf").toPath(), new byte[]{1, 2, 3});

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // The archive is written into memory, and closing the ZipOutputStream completes it
            // before it is read back.
            BackupRunner.zipDirectory(dir, zip, null);
        }
        File restored = new File(BackupRunner.restoreDir(runner), "launcher.db");
        Set<String> names = new TreeSet<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                names.add(entry.getName());
                // Files.copy reads the ZipInputStream only to the end of the current entry, so
                // just launcher.db's bytes go to the restore file.
                if (entry.getName().equals("launcher.db")) Files.copy(zip, restored.toPath());
            }
        }
        // Entry names are relative to the backup folder, so the font in its subfolder appears as
        // fonts/custom.ttf.
        assertEquals(new TreeSet<>(Arrays.asList("fonts/custom.ttf", "launcher.db")), names);
        // Passing means validateDatabase returns without throwing.
        BackupRunner.validateDatabase(runner, restored);
    }

    /** A restore whose database file is no database is refused as a failed backup, not let through as a crash. */
    @Test(expected = BackupException.class)
    public void aDamagedDatabaseIsRefused() throws Exception {
        File file = new File(BackupRunner.restoreDir(runner), "launcher.db");
        // 4096 bytes of 'x' do not begin like a SQLite file, so opening the file as a database
        // fails, and validateDatabase must report this as a BackupException.
        byte[] junk = new byte[4096];
        Arrays.fill(junk, (byte) 'x');
        Files.write(file.toPath(), junk);
        BackupRunner.validateDatabase(runner, file);
    }
}
