/*
 * Checks the launcher's Room database by writing rows and reading them back through its DAOs. Each
 * test gets a database built on the Robolectric application with main-thread queries allowed, and
 * the database is closed after the test. Rows are written inside a blocking write transaction,
 * either through a DAO's insert or through raw SQL. They are then read back: one test reads a
 * launch row by time range, and the other sums screen time clipped to a window.
 */
package dralalio.launcher.savesystem;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import app.launcher.BreakerDispatchers;
import app.launcher.ItemKey;
import app.launcher.LaunchRow;
import app.launcher.RangeSplitter;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's database file opens with its schema, and its DAOs write and read rows. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private Database database;

    @Before
    public void open() {
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), Database.class, "DataBase")
                .allowMainThreadQueries()
                .build();
    }

    @After
    public void close() {
        database.close();
    }

    /**
     * Runs the block on a writable connection inside a transaction and blocks until it returns, so
     * the reads that follow already see the rows.
     */
    private void write(Function1<SQLiteConnection, Unit> block) {
        DBUtil.performBlocking(database, false, true, block);
    }

    @Test
    public void launchWrittenThroughItsDaoReadsBack() {
        RangeSplitter launches = database.usageDao();
        write(connection -> {
            launches.pool.insert(connection, new LaunchRow(1_000L, new ItemKey(7, 2), 4, 3_600_000, 2_500L));
            return Unit.INSTANCE;
        });

        // The range 0 to 2000 holds the row at 1000. The second query below, starting at 1001,
        // shows that a row just before the start is left out.
        LaunchRow[] rows = launches.createSegments(0L, 2_000L);
        assertEquals(1, rows.length);
        assertEquals(1_000L, rows[0].timestamp);
        assertEquals(new ItemKey(7, 2), rows[0].key);
        assertEquals(4, rows[0].flags);
        assertEquals(3_600_000, rows[0].timeZoneOffset);
        assertEquals(2_500L, rows[0].duration);
        assertEquals(0, launches.createSegments(1_001L, 5_000L).length);
    }

    @Test
    public void screenTimeCountsOnlyTheSessionsPartsInsideTheRange() throws InterruptedException {
        write(connection -> {
            // Screen-on sessions (type 1) of 0-4000 and 8000-9000, and one of another type.
            SQLite.execSQL(connection, "INSERT INTO Activity VALUES (1, 0, 4000, 0, 0), (1, 8000, 1000, 0, 0), (2, 5000, 1000, 0, 0)");
            return Unit.INSTANCE;
        });
        BreakerDispatchers activities = database.breakerDispatchers();

        // The DAO method is a Kotlin suspend function. From Java it is called with runBlocking's
        // continuation, and its result comes back as a boxed Object.
        Object millis = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> activities.calculateClampedScreenTime(3000L, 8500L, continuation));

        // Worked value: session 0 to 4000 clipped to the window 3000 to 8500 gives 1000, session
        // 8000 to 9000 gives 500, and the type-2 row is not counted, so the total is 1500.
        assertEquals(1500L, millis);
    }
}
