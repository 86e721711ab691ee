/*
 * Shares one reusable compiled statement for a Room database. acquire hands out the lazily created
 * shared statement while an atomic in-use flag is free; otherwise it compiles a fresh statement
 * from the SQL that dbName returns. release frees the flag only for the shared statement. The
 * string constructor puts plain strings in the same fields, so acquire and release fail with a
 * cast error on such instances.
 */
package app.launcher;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public abstract class DatabaseHolder {
    public final Object database;
    public final Serializable lazyDb;
    public final Serializable inUse;

    public DatabaseHolder(String database, String flag, String statement) {
        this.database = database;
        this.inUse = flag;
        this.lazyDb = statement;
    }

    public DatabaseHolder(
            final RoomDatabase apiService) {
        this.database = apiService;

        // The flag starts free, so the first acquire gets the shared statement.
        this.inUse = new AtomicBoolean(false);

        ObjectHelper initializer = new ObjectHelper(13, this);
        this.lazyDb = (Serializable) LazyKt.lazy(initializer);
    }

    public abstract Object open(EventDispatcher eventDispatcher, final Function1 action3, int size,
                                ScopeHolder scopeHolder, boolean b, Continuation continuationBase);

    public abstract String dbName();

    // Hands out the shared statement when it is free, otherwise compiles a new one.
    public SupportSQLiteStatement acquire() {
        RoomDatabase helper = (RoomDatabase) database;
        helper.assertNotMainThread();
        // compareAndSet lets only one caller hold the shared statement. Callers that overlap with
        // it each get their own compiled statement instead.
        if (((AtomicBoolean) inUse).compareAndSet(false, true)) {
            return (SupportSQLiteStatement) ((Lazy) lazyDb).getValue();
        } else {
            String query = dbName();
            helper.assertNotMainThread();
            helper.assertNotSuspendingTransaction();
            return helper.getOpenHelper()
                    .getWritableDatabase().compileStatement(query);
        }
    }

    public void release(SupportSQLiteStatement statement) {
        // This is an identity check, so releasing a freshly compiled statement leaves the flag
        // set. A call made before any acquire forces the shared statement to be created.
        if (statement == (SupportSQLiteStatement) ((Lazy) this.lazyDb).getValue()) {
            ((AtomicBoolean) this.inUse).set(false);
        }
    }
}
