package app.launcher;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The DAO of the home widgets (Widget table).
 */
public final class WidgetDao {
    public final RoomDatabase database;

    public WidgetDao(RoomDatabase database) {
        this.database = database;
    }

    /** Every stored widget row, read on the calling thread (the database snapshot's widgets). */
    public final List listFiles() {
        return (List) DBUtil.performBlocking(this.database, true, false, connection -> readAll(connection));
    }

    /** Reads the Widget table; moved word for word from StepAction's default step, which still hands on here. */
    public static List readAll(Object query) {
        SQLiteStatement statement;
        // Rows come back in ascending id order; callers that rely on list order get it
        // from this ORDER BY, not from insertion order.
        statement = ((SQLiteConnection) query).prepare("SELECT * FROM Widget ORDER BY id ASC");
        try {
            // Column indexes are looked up by name once before the loop, so a renamed
            // or dropped column fails here rather than on the first row.
            int _columnIdSection = SQLiteStatementUtil.getColumnIndex(statement, "id");
            int _columnIdPackageName = SQLiteStatementUtil.getColumnIndex(statement, "package_name");
            int _columnIdClassName = SQLiteStatementUtil.getColumnIndex(statement, "class_name");
            int _columnIdUser = SQLiteStatementUtil.getColumnIndex(statement, "user");
            int _columnIdTimestamp = SQLiteStatementUtil.getColumnIndex(statement, "time_stamp");
            int _columnIdWidgetId = SQLiteStatementUtil.getColumnIndex(statement, "widget_id");
            int _columnIdLabel = SQLiteStatementUtil.getColumnIndex(statement, "label");
            int _columnIdPreviewText = SQLiteStatementUtil.getColumnIndex(statement, "normalized_label");
            int _columnIdCategory = SQLiteStatementUtil.getColumnIndex(statement, "section_label");
            int _columnIdPreviewWidth = SQLiteStatementUtil.getColumnIndex(statement, "width");
            int _columnIdPreviewHeight = SQLiteStatementUtil.getColumnIndex(statement, "height");
            int _columnIdPriority = SQLiteStatementUtil.getColumnIndex(statement, "flags");
            int _columnIdFlagsA = SQLiteStatementUtil.getColumnIndex(statement, "alignment");
            ArrayList<ResourceEntry> result = new ArrayList<ResourceEntry>();
            while (statement.step()) {
                // Ids, widget ids, width, height, flags and alignment are read as long
                // and narrowed to int, so values beyond the int range wrap silently.
                int _id = (int) statement.getLong(_columnIdSection);
                String _v2 = statement.getText(_columnIdPackageName);
                String _v22 = statement.getText(_columnIdClassName);
                long _v3 = statement.getLong(_columnIdUser);
                long _v4 = statement.getLong(_columnIdTimestamp);
                int _v5 = (int) statement.getLong(_columnIdWidgetId);
                String _v6 = statement.getText(_columnIdLabel);
                String _v7 = statement.getText(_columnIdPreviewText);
                CoverArt _v8 = WordBreakMarker.plain(_v7);
                String _v9 = statement.getText(_columnIdCategory);
                int _v10 = (int) statement.getLong(_columnIdPreviewWidth);
                // Constructor order must match ResourceEntry's parameters: the flags
                // column is passed as the last argument, while alignment is set
                // afterwards through flagsB (flagsA holds the row id).
                ResourceEntry rusesRestricted = new ResourceEntry(_id, _v2, _v22, _v3, _v4, _v5, _v6, _v8, _v9, _v10, (int) statement.getLong(_columnIdPreviewHeight), (int) statement.getLong(_columnIdPriority));
                // Alignment is applied after construction because the constructor
                // takes no slot for it.
                rusesRestricted.flagsB = (int) statement.getLong(_columnIdFlagsA);
                result.add(rusesRestricted);
            }
            ArrayList<ResourceEntry> arrayList = result;
            return arrayList;
        }
        finally {
            // The statement is closed in finally so it is released whether the loop
            // finishes, a read fails, or the constructor throws.
            statement.close();
        }
    }

    /**
     * Writes one widget row's flags back (the flags column, which readAll passes to ResourceEntry as
     * heightPx; the row id is its flagsA). Returns the number of rows changed.
     */
    public static long updateFlags(SQLiteConnection connection, ResourceEntry entry) {
        SQLiteStatement statement = connection.prepare("UPDATE Widget SET flags = ? WHERE id = ?");
        try {
            statement.bindLong(1, entry.heightPx);
            statement.bindLong(2, entry.flagsA);
            statement.step();
            return SQLiteConnectionUtil.getTotalChangedRows(connection);
        }
        finally {
            statement.close();
        }
    }
}
