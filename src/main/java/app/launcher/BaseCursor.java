package app.launcher;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A driver statement over a SupportSQLiteDatabase: keeps the database and SQL it was made for and
 * refuses use once closed.
 */
public abstract class BaseCursor implements SQLiteStatement {
    public final SupportSQLiteDatabase database;
    public final String sql;
    public boolean closed;

    public BaseCursor(SupportSQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    /** Fails with SQLITE_MISUSE (21) after close. */
    public final void ensureOpen() {
        if (this.closed) {
            SQLite.throwSQLiteException(21, "statement is closed");
        }
    }

    @Override
    public int getColumnType(int index) {
        ensureOpen();
        SQLite.throwSQLiteException(21, "no row");
        throw null;
    }
}
