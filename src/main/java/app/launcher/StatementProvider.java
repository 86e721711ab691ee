package app.launcher;

/**
 * Prepares SQL statements and must be closed when done.
 */
public interface StatementProvider extends  AutoCloseable{
	public SqlStatement prepare(String sql);
}
