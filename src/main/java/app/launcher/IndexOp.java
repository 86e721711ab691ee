/*
 * Kind 6 treats its argument as an open connection and returns the matching Feed rows as a
 * UsageEventRow array; kind 10 and every other kind return whether an item's id equals the value.
 * The value and the kind are fixed at construction and picked apart on each invoke.
 */
package app.launcher;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * An operation on one int value, chosen by kind: 6 reads the entries of the launcher lists of
 * type value (Feed table) from a connection; 10 and 11 tell whether an item (a deferred item, an
 * item) is the one with id value.
 */
public final class IndexOp implements Function1 {
    public final int value;
    public final int kind;

    public IndexOp(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 6: {
                // Ordering by id, then item_index, keeps each list's entries together in their
                // stored order, e.g. list 3 at indices 0, 1, 2 before list 4.
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM Feed WHERE type = (?) ORDER BY id, item_index");
                try {
                    // Parameters are numbered from 1, not 0.
                    statement.bindLong(1, this.value);
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                    int itemIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "item_id");
                    int itemTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "item_type");
                    int itemIndexIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "item_index");
                    int flagsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flags");
                    int uploadTimestampIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "upload_timestamp");
                    ArrayList rows = new ArrayList();
                    while (statement.step()) {
                        // Columns are read as longs and narrowed to int, except upload_timestamp,
                        // which stays long.
                        ItemKey item = new ItemKey((int) statement.getLong(itemIdIndex), (int) statement.getLong(itemTypeIndex));
                        rows.add(new UsageEventRow((int) statement.getLong(idIndex), (int) statement.getLong(typeIndex), item,
                                (int) statement.getLong(itemIndexIndex), (int) statement.getLong(flagsIndex),
                                statement.getLong(uploadTimestampIndex)));
                    }
                    return rows.toArray(new UsageEventRow[0]);
                } finally {
                    // Runs even when a column is missing or a read throws, so the statement is
                    // closed on every path.
                    statement.close();
                }
            }
            case 10:
                return ((CheckItem) obj).itemKey.id == this.value;
            // Any kind but 6 and 10 lands here, so the argument must be an AppItem or the cast
            // throws.
            default:
                return ((AppItem) obj).itemKey.id == this.value;
        }
    }
}
