/*
 * Runs one SQL statement whose parameters are a list of integers when applied to an SQLite
 * connection: it prepares the stored SQL, binds each element in list order, steps once, closes the
 * statement and returns Unit.
 */
package app.launcher;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BulkIntBinder implements Function1 {
  public final String   sql;
  public final ArrayList values;
  public final int       variant;

  public BulkIntBinder(int variant, String sql, ArrayList values) {
    this.variant = variant;
    this.sql = sql;
    this.values = values;
  }

  @Override
  public final Object invoke(Object connection) {
    // Every variant binds the values in order and runs the statement once
    switch (variant) {
      default -> {
        ArrayList values = this.values;
        SQLiteStatement statement =
            ((SQLiteConnection) connection).prepare(this.sql);
        try {
          // Positions start at 1, so values [3, 7] bind 3 at position 1 and 7 at position 2.
          int position = 1;
          Iterator iterator = values.iterator();
          while (iterator.hasNext()) {
            // Each element must be a Number; intValue truncates it first, so 2.9 binds as 2.
            int value = ((Number) iterator.next()).intValue();
            statement.bindLong(position, value);
            ++position;
          }
          statement.step();
          return Unit.INSTANCE;
        } finally {
          statement.close();
        }
      }
    }
  }
}
