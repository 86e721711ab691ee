/*
 * Adapts a compiled SupportSQLiteStatement to the BaseCursor interface for SQL that returns no
 * rows. Each bind call checks the cursor is open and then goes straight to the statement. Step
 * executes the statement and reports no row, so the column count is zero and every column read
 * throws with code 21. Close closes the statement and marks the cursor closed.
 */
package app.launcher;

import androidx.sqlite.SQLite;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class StatementCursor extends BaseCursor {
    public final SupportSQLiteStatement statement;

    public StatementCursor(SupportSQLiteDatabase database, String sql) {
        super(database, sql);
        // The statement is compiled once here and reused by every bind and step call.
        this.statement = database.compileStatement(sql);
    }

    @Override
    public final void bindBlob(int i, byte[] bArr) {
        ensureOpen();
        this.statement.bindBlob(i, bArr);
    }

    @Override
    public final void bindDouble(int i, double d) {
        ensureOpen();
        this.statement.bindDouble(i, d);
    }

    @Override
    public final void bindLong(int i, long j) {
        ensureOpen();
        this.statement.bindLong(i, j);
    }

    @Override
    public final void bindNull(int i) {
        ensureOpen();
        this.statement.bindNull(i);
    }

    @Override
    public final void bindText(int i, String str) {
        ensureOpen();
        this.statement.bindString(i, str);
    }

    @Override
    public final void close() {
        try {
            this.statement.close();
        } catch (IOException e) {
            // The IOException is rethrown unchecked because close() declares no checked exception.
            throw new UncheckedIOException(e);
        }
        // The flag is set only after the statement closes without error, so a failed close leaves
        // the cursor marked open.
        this.closed = true;
    }

    @Override
    public final void clearBindings() {
        ensureOpen();
        this.statement.clearBindings();
    }

    @Override
    public final boolean step() {
        ensureOpen();
        SupportSQLiteStatement statement = this.statement;
        statement.execute();
        // Returning false tells the caller there is no row, so a step loop ends after one
        // execution; each further call executes the statement again.
        return false;
    }

    // a plain statement yields no rows, so every column read fails
    @Override
    public final byte[] getBlob(int i) {
        ensureOpen();
        SQLite.throwSQLiteException(21, "no row");
        // Throwing here lets the method end without returning a value.
        throw null;
    }

    @Override
    public final int getColumnCount() {
        ensureOpen();
        // Zero columns matches the lack of any row.
        return 0;
    }

    @Override
    public final String getColumnName(int i) {
        ensureOpen();
        SQLite.throwSQLiteException(21, "no row");
        throw null;
    }

    @Override
    public final double getDouble(int i) {
        ensureOpen();
        SQLite.throwSQLiteException(21, "no row");
        throw null;
    }

    @Override
    public final long getLong(int i) {
        ensureOpen();
        SQLite.throwSQLiteException(21, "no row");
        throw null;
    }

    @Override
    public final String getText(int i) {
        ensureOpen();
        SQLite.throwSQLiteException(21, "no row");
        throw null;
    }

    @Override
    public final boolean isNull(int i) {
        ensureOpen();
        SQLite.throwSQLiteException(21, "no row");
        throw null;
    }

    @Override
    public final void reset() {

    }
}
