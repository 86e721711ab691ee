/*
 * Loads notifications whose removed_time lies in an inclusive time range and pairs each with its
 * related channel object, as a function applied to an SQLite connection. Each branch steps the
 * same bound statement twice. The first pass gathers the distinct channel_internal_id keys into a
 * LongSparseArray, and the DAO then fills that map through the same connection. The second pass
 * builds one BatchEntry per row and joins it to the map value. Variant 0 returns every row in the
 * range in no set order; any other variant adds a removal filter and sorts by removed_time. The
 * statement is closed in finally on every path, including a thrown lookup failure.
 */
package app.launcher;

import androidx.collection.LongSparseArray;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import dralalio.launcher.notification.NotificationCategory;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class RemovedNotificationQuery implements Function1 {
  /**
   * Provides both the relation loader that fills the channel map and the converter that turns
   * stored category codes into NotificationCategory values.
   */
  public final NotificationDao dao;
  /**
   * Bound as the lower and upper limits of BETWEEN, both inclusive; a startTime greater than
   * endTime matches no rows.
   */
  public final long          startTime;
  public final long          endTime;

  // 0 selects every notification removed in the range, anything else only the user-dismissed ones
  public final int variant;

  public RemovedNotificationQuery(long startTime, long endTime, NotificationDao dao, int variant) {
    this.variant = variant;
    this.startTime    = startTime;
    this.endTime      = endTime;
    this.dao          = dao;
  }

  @Override
  public final Object invoke(Object connection) {
    // Locals are declared once for both branches; each branch assigns all column indexes before
    // reading any row.
    BatchState rawDto;
    int columnIndex0;
    int columnIndex1;
    int columnIndex2;
    int columnIndex3;
    int columnIndex4;
    int columnIndex5;
    int columnIndex6;
    int columnIndex7;
    int columnIndex8;
    int columnIndex9;
    int columnIndex10;
    int columnIndex;
    switch (variant) {
      case 0 -> {
        long startTime = this.startTime;
        long endTime = this.endTime;
        SQLiteStatement statement =
            ((SQLiteConnection) connection).prepare(
                "\n        SELECT * FROM Notification\n        WHERE removed_time BETWEEN (?) AND (?)\n"
                    + "        ");
        try {
          statement.bindLong(1, startTime);
          statement.bindLong(2, endTime);
          // Columns are found by name because SELECT * leaves their order to the table definition.
          columnIndex0 = SQLiteStatementUtil.getColumnIndex(statement, "id");
          columnIndex1 = SQLiteStatementUtil.getColumnIndex(statement, "key_hash");
          columnIndex2 = SQLiteStatementUtil.getColumnIndex(statement, "channel_internal_id");
          columnIndex3 = SQLiteStatementUtil.getColumnIndex(statement, "post_time");
          columnIndex4 = SQLiteStatementUtil.getColumnIndex(statement, "reference_time");
          columnIndex5 = SQLiteStatementUtil.getColumnIndex(statement, "removed_time");
          columnIndex6 = SQLiteStatementUtil.getColumnIndex(statement, "time_zone_offset");
          columnIndex7 = SQLiteStatementUtil.getColumnIndex(statement, "importance");
          columnIndex8 = SQLiteStatementUtil.getColumnIndex(statement, "user_sentiment");
          columnIndex9 = SQLiteStatementUtil.getColumnIndex(statement, "removal_reason");
          columnIndex10 = SQLiteStatementUtil.getColumnIndex(statement, "category");
          columnIndex = SQLiteStatementUtil.getColumnIndex(statement, "flags");
          // Keys are channel ids with null placeholders, so repeated ids collapse: rows on
          // channels 5, 5 and 9 leave keys 5 and 9.
          LongSparseArray map = new LongSparseArray();
          while (statement.step()) {
            long key = statement.getLong(columnIndex2);
            map.put(key, null);
          }
          // Rewinds the statement so the second loop sees the same rows; the two bound times stay
          // in place, so nothing is bound again.
          statement.reset();
          // Fills the map with the channels referenced by the rows
          this.dao.execute(
              (SQLiteConnection) connection, map);
          ArrayList result = new ArrayList();
          while (statement.step()) {
            // Integer columns come back as long and are narrowed with a cast, which keeps only the
            // low 32 bits.
            int id = (int) statement.getLong(columnIndex0);
            int hash = (int) statement.getLong(columnIndex1);
            long channel = statement.getLong(columnIndex2);
            long post = statement.getLong(columnIndex3);
            long ref = statement.getLong(columnIndex4);
            long rem = statement.getLong(columnIndex5);
            int tzOff = (int) statement.getLong(columnIndex6);
            int imp = (int) statement.getLong(columnIndex7);
            int usent = (int) statement.getLong(columnIndex8);
            int rsn = (int) statement.getLong(columnIndex9);
            int codeC = (int) statement.getLong(columnIndex10);
            // Category is stored as an integer code and turned into a NotificationCategory by the
            // DAO's converter.
            NotificationCategory cat =
                ((CategoryConverter) this.dao.converters.categoryConverter)
                    .fromCode(codeC);
            int flg = (int) statement.getLong(columnIndex);
            BatchEntry entry =
                new BatchEntry(
                    id, hash, channel, post, ref, rem, tzOff, imp, usent, rsn, cat, flg);
            // The channel id is read again to find this row's channel in the map filled above.
            long key2 = statement.getLong(columnIndex2);
            BatchState value = (BatchState) map.get(key2);
            // A key still holding null means no channel was loaded for it; the whole call fails
            // instead of returning a partial list.
            if (value == null) {
              throw new IllegalStateException(
                  "Relationship item 'channel' was expected to be NON-NULL but is NULL in @Relation "
                      + "involving a parent column named 'channel_internal_id' and entityColumn named "
                      + "'internal_id'.");
            }
            // Results keep the row order of the second pass, which in this branch is whatever
            // order SQLite returns.
            result.add(new BatchLookupResult(entry, value));
          }
          return result;
        } finally {
          statement.close();
        }
      }
      // Same two-pass flow as variant 0, differing only in the SQL.
      default -> {
        long startTime = this.startTime;
        long endTime = this.endTime;
        // Keeps rows whose removal_reason is 1, -6 or -3, or is 8 with the low bit of flags set
        // and a category outside the three listed names; the outer parentheses make the time range
        // apply to both cases. For example, reason 8 with flags 2 fails because 2 & 1 is 0, while
        // flags 3 passes that test. Rows come sorted by removed_time ascending.
        SQLiteStatement statement =
            ((SQLiteConnection) connection).prepare(
                "\n        SELECT * FROM Notification\n        WHERE (\n"
                    + "                (\n                    removal_reason IN (\n                        1,\n                        -6,\n"
                    + "                        -3\n                    )\n                ) OR (\n                    removal_reason = 8\n"
                    + "                    AND flags & 1 != 0\n                    AND category NOT IN  (\n"
                    + "                        'transport',\n                        'progress',\n                        'service'\n"
                    + "                    )\n                )\n            )\n            AND removed_time BETWEEN (?) AND (?)\n"
                    + "        ORDER BY removed_time ASC\n        ");
        try {
          statement.bindLong(1, startTime);
          statement.bindLong(2, endTime);
          columnIndex0 = SQLiteStatementUtil.getColumnIndex(statement, "id");
          columnIndex1 = SQLiteStatementUtil.getColumnIndex(statement, "key_hash");
          columnIndex2 = SQLiteStatementUtil.getColumnIndex(statement, "channel_internal_id");
          columnIndex3 = SQLiteStatementUtil.getColumnIndex(statement, "post_time");
          columnIndex4 = SQLiteStatementUtil.getColumnIndex(statement, "reference_time");
          columnIndex5 = SQLiteStatementUtil.getColumnIndex(statement, "removed_time");
          columnIndex6 = SQLiteStatementUtil.getColumnIndex(statement, "time_zone_offset");
          columnIndex7 = SQLiteStatementUtil.getColumnIndex(statement, "importance");
          columnIndex8 = SQLiteStatementUtil.getColumnIndex(statement, "user_sentiment");
          columnIndex9 = SQLiteStatementUtil.getColumnIndex(statement, "removal_reason");
          columnIndex10 = SQLiteStatementUtil.getColumnIndex(statement, "category");
          columnIndex = SQLiteStatementUtil.getColumnIndex(statement, "flags");
          LongSparseArray map = new LongSparseArray();
          while (statement.step()) {
            long key = statement.getLong(columnIndex2);
            map.put(key, null);
          }
          // Rewinds for the second pass; the bindings from the first pass remain.
          statement.reset();
          // Fills the map with the channels referenced by the rows
          this.dao.execute(
              (SQLiteConnection) connection, map);
          ArrayList result = new ArrayList();
          while (statement.step()) {
            int id2 = (int) statement.getLong(columnIndex0);
            int hash2 = (int) statement.getLong(columnIndex1);
            long channel2 = statement.getLong(columnIndex2);
            long post2 = statement.getLong(columnIndex3);
            long ref2 = statement.getLong(columnIndex4);
            long rem2 = statement.getLong(columnIndex5);
            int tzOff2 = (int) statement.getLong(columnIndex6);
            int imp2 = (int) statement.getLong(columnIndex7);
            int usent2 = (int) statement.getLong(columnIndex8);
            int rsn2 = (int) statement.getLong(columnIndex9);
            int codeC2 = (int) statement.getLong(columnIndex10);
            NotificationCategory cat2 =
                ((CategoryConverter) this.dao.converters.categoryConverter)
                    .fromCode(codeC2);
            int flg2 = (int) statement.getLong(columnIndex);
            BatchEntry entry =
                new BatchEntry(
                    id2, hash2, channel2, post2, ref2, rem2, tzOff2, imp2, usent2, rsn2, cat2, flg2);
            long key2 = statement.getLong(columnIndex2);
            // Looked up by the key gathered in the first pass; a null value triggers the failure
            // below.
            rawDto = (BatchState) map.get(key2);
            if (rawDto == null) {
              throw new IllegalStateException(
                  "Relationship item 'channel' was expected to be NON-NULL but is NULL in @Relation "
                      + "involving a parent column named 'channel_internal_id' and entityColumn named "
                      + "'internal_id'.");
            }
            // Output stays in ascending removed_time order because rows are appended as they are
            // stepped.
            result.add(new BatchLookupResult(entry, rawDto));
          }
          return result;
        } finally {
          statement.close();
        }
      }
    }
  }
}
