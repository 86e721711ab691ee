/*
 * SQLiteConnection extension adding prepare, which turns SQL text into an SQLiteStatement.
 */
package app.launcher;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public interface StatementProvider extends SQLiteConnection {
	public SQLiteStatement prepare(String sql);
}
