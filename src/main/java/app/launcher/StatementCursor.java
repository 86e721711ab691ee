package app.launcher;

import java.io.IOException;

/**
 * Cursor over a compiled statement that returns no rows. Binds and execute check that it is open,
 * and every column read fails.
 */
public final class StatementCursor extends BaseCursor {
    public final SqlStatement2 statement;

    public StatementCursor(SqlDatabase database, String sql) {
        super(database, sql);
        // Compiled once at construction and reused by every execute.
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
    public final void bindString(String str, int i) {
        ensureOpen();
        this.statement.bindString(str, i);
    }

    @Override
    public final void close() throws IOException {
        // If statement.close throws, closed stays false. Calling close again reaches
        // statement.close again.
        this.statement.close();
        this.closed = true;
    }

    @Override
    public final boolean execute() {
        ensureOpen();
        SqlStatement2 statement = this.statement;
        statement.executor.execute();
        // Always false because there is never a row to step to.
        return false;
    }

    // a plain statement yields no rows, so every column read fails
    @Override
    public final byte[] getBlob(int i) {
        ensureOpen();
        SqliteErrors.fail("no row", 21);
        // If fail ever returns, throw null raises NullPointerException, so this never returns
        // normally.
        throw null;
    }

    @Override
    public final int getColumnCount() {
        ensureOpen();
        // Zero columns, consistent with every column getter failing.
        return 0;
    }

    @Override
    public final String getColumnName(int i) {
        ensureOpen();
        SqliteErrors.fail("no row", 21);
        throw null;
    }

    @Override
    public final double getDouble(int i) {
        ensureOpen();
        SqliteErrors.fail("no row", 21);
        throw null;
    }

    @Override
    public final long getLong(int i) {
        ensureOpen();
        SqliteErrors.fail("no row", 21);
        throw null;
    }

    @Override
    public final String getString(int i) {
        ensureOpen();
        SqliteErrors.fail("no row", 21);
        throw null;
    }

    @Override
    public final boolean isNull(int i) {
        ensureOpen();
        SqliteErrors.fail("no row", 21);
        throw null;
    }

    @Override
    public final void reset() {

    }
}
