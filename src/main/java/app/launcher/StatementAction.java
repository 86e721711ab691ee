/*
 * Wraps a SQLiteStatement so a raw query's binding function can only set parameters. The five bind
 * calls and clearBindings go to the wrapped statement. Every read, step, reset and close call
 * throws the IllegalStateException that bindOnly builds instead.
 */
package app.launcher;

import androidx.sqlite.SQLiteStatement;

/**
 * The statement a raw query's binding function is handed (ActionDispatcher4 case 22): bind calls
 * pass on to the wrapped statement; stepping, reading and closing belong to the query's runner, so
 * they are refused here.
 */
public final class StatementAction implements SQLiteStatement {
    public final SQLiteStatement statement;

    public StatementAction(SQLiteStatement statement) {
        this.statement = statement;
    }

    /**
     * Builds a fresh exception on each call, and every non-bind method throws the one it gets.
     */
    private static IllegalStateException bindOnly() {
        return new IllegalStateException("Only bind*() calls are allowed on the raw query's statement.");
    }

    @Override public void bindBlob(int index, byte[] value) { statement.bindBlob(index, value); }
    @Override public void bindDouble(int index, double value) { statement.bindDouble(index, value); }
    @Override public void bindLong(int index, long value) { statement.bindLong(index, value); }
    @Override public void bindText(int index, String value) { statement.bindText(index, value); }
    @Override public void bindNull(int index) { statement.bindNull(index); }
    /**
     * clearBindings only clears parameters, so it is passed on like the bind calls.
     */
    @Override public void clearBindings() { statement.clearBindings(); }

    @Override public byte[] getBlob(int index) { throw bindOnly(); }
    @Override public double getDouble(int index) { throw bindOnly(); }
    @Override public long getLong(int index) { throw bindOnly(); }
    @Override public String getText(int index) { throw bindOnly(); }
    @Override public boolean isNull(int index) { throw bindOnly(); }
    @Override public int getColumnCount() { throw bindOnly(); }
    @Override public String getColumnName(int index) { throw bindOnly(); }
    @Override public int getColumnType(int index) { throw bindOnly(); }
    @Override public boolean step() { throw bindOnly(); }
    @Override public void reset() { throw bindOnly(); }
    /**
     * close throws too, so the binding function cannot end the statement that still has to be
     * stepped after binding.
     */
    @Override public void close() { throw bindOnly(); }
}
