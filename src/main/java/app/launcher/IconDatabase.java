/*
 * Reads and updates single rows of the Shortcut table by id through Room's blocking helper.
 * getById maps one row to an IconRecord and rename and setFlags each run one UPDATE. Every
 * statement is prepared inside the block and closed in a finally. The helpers at the end look
 * columns up by name, and give null for columns that may hold NULL.
 */
package app.launcher;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * The DAO of the stored shortcuts (Shortcut table).
 */
public final class IconDatabase {
    /**
     * The Room database every call runs its block against; the class holds no other state.
     */
    public final RoomDatabase connection;

    public IconDatabase(RoomDatabase connection) {
        this.connection = connection;
    }

    /**
     * The stored shortcut with the id, or null when there is none.
     */
    public final IconRecord getById(int id) {
        // The block's return value becomes the method's result, so the null from an empty lookup
        // reaches the caller as null.
        return (IconRecord) DBUtil.performBlocking(connection, true, false, db -> {
            SQLiteStatement row = db.prepare("SELECT * FROM Shortcut WHERE id = ?");
            try {
                row.bindLong(1, id);
                // step() is false when no row has the id, and that is the only way this method
                // returns null.
                if (!row.step()) {
                    return null;
                }
                // Columns that may be NULL go through text() and blob(), and custom_icon_id
                // through its own isNull check; the others are read directly. Integer columns are
                // read as long and narrowed with an int cast.
                IconRecord record = new IconRecord((int) row.getLong(column(row, "id")), row.getText(column(row, "package_name")),
                        text(row, "class_name"), row.getLong(column(row, "user")), row.getText(column(row, "shortcut_id")),
                        row.getText(column(row, "launch_intents")), row.getText(column(row, "categories")),
                        row.getText(column(row, "label")), text(row, "original_label"),
                        WordBreakMarker.plain(row.getText(column(row, "normalized_label"))), row.getText(column(row, "section_label")),
                        (int) row.getLong(column(row, "flags")), blob(row, "original_icon"), row.getLong(column(row, "time_stamp")),
                        (int) row.getLong(column(row, "type")), (int) row.getLong(column(row, "fallback_app_id")),
                        (int) row.getLong(column(row, "app_id")), (int) row.getLong(column(row, "usage")), text(row, "icon_res"),
                        text(row, "long_label"), (int) row.getLong(column(row, "rank")),
                        row.isNull(column(row, "custom_icon_id")) ? null : row.getLong(column(row, "custom_icon_id")));
                // The icon blobs and colours are not constructor arguments, so they are set on the
                // record after it is built.
                record.icon = blob(row, "icon");
                record.iconNotBadged = blob(row, "icon_not_badged");
                record.originalIconColor = (int) row.getLong(column(row, "original_icon_color"));
                record.iconColor = (int) row.getLong(column(row, "icon_color"));
                return record;
            } finally {
                // The finally closes the statement whether the row was found, missing, or reading
                // it threw.
                row.close();
            }
        });
    }

    /**
     * Gives the stored shortcut with the id the label the user typed: the label it had is kept in
     * original_label (once) and flag 0x80 marks the row as keeping its own label; its sort and
     * section labels follow the new one.
     */
    public final void rename(int id, String label) {
        DBUtil.performBlocking(connection, false, true, db -> {
            // SQLite evaluates every SET expression against the row as it was, so COALESCE sees
            // the old label. For example, renaming "Mail" to "Post" and then to "Inbox" leaves
            // original_label "Mail". The OR with 128 keeps every other flag bit.
            SQLiteStatement row = db.prepare(
                    "UPDATE Shortcut SET original_label = COALESCE(original_label, label), label = ?, normalized_label = ?, section_label = ?, flags = flags | 128 WHERE id = ?");
            try {
                row.bindText(1, label);
                // With Locale.ROOT the lowercase form does not depend on the device language, so
                // "Mail" always gives "mail".
                row.bindText(2, label.toLowerCase(java.util.Locale.ROOT));
                row.bindText(3, AppRepositoryKt.sectionLabelOf(label));
                row.bindLong(4, id);
                row.step();
                return null;
            } finally {
                row.close();
            }
        });
    }

    /** Gives the stored shortcut with the id the flags. */
    public final void setFlags(int id, int flags) {
        DBUtil.performBlocking(connection, false, true, db -> {
            // Unlike rename, this replaces the whole flags value, so the caller must pass every
            // bit it wants kept. A missing id changes no row.
            SQLiteStatement row = db.prepare("UPDATE Shortcut SET flags = ? WHERE id = ?");
            try {
                row.bindLong(1, flags);
                row.bindLong(2, id);
                row.step();
                return null;
            } finally {
                row.close();
            }
        });
    }

    private static int column(SQLiteStatement row, String name) {
        return SQLiteStatementUtil.getColumnIndex(row, name);
    }

    private static String text(SQLiteStatement row, String name) {
        int index = column(row, name);
        // Checking isNull first returns null for a NULL column rather than a value read from it.
        return row.isNull(index) ? null : row.getText(index);
    }

    private static byte[] blob(SQLiteStatement row, String name) {
        int index = column(row, name);
        return row.isNull(index) ? null : row.getBlob(index);
    }
}
