package app.launcher;

import androidx.sqlite.SQLiteStatement;

/**
 * Prepares SQL statements and must be closed when done.
 */
public interface StatementProvider extends  AutoCloseable{
	public SQLiteStatement prepare(String sql);
}
