/*
 * Reads the whole App table into ActivityInfoRecord objects, the form AppQuery's type 0 also
 * produces. The one statement is stepped row by row and always closed, even when a read throws.
 */
package app.launcher

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

/** Queries of the App table (the stored apps) on a connection. */
object AppInfoQueries {
    /** Every stored app, as AppQuery's type 0 reads a row. */
    @JvmStatic
    fun selectAll(connection: SQLiteConnection): Array<ActivityInfoRecord> {
        // With SELECT * every column is found by name rather than position, so the table's column
        // order does not matter.
        val statement = connection.prepare("SELECT * FROM App")
        try {
            // Each call looks the index up again. getColumnIndexOrThrow throws when a column is
            // missing, so one absent column fails the whole read.
            val col = { name: String -> getColumnIndexOrThrow(statement, name) }
            // Looked up once before the loop, because each row uses it twice: once for the null
            // test and once for the read.
            val customIcon = col("custom_icon_id")
            val rows = ArrayList<ActivityInfoRecord>()
            // step returns false after the last row, so an empty table gives an empty array.
            while (statement.step()) {
                // Positional arguments: id, package, class, user, flags, version code, install,
                // added and last-updated dates, usage, categories, custom icon id (null when the
                // column is NULL) and icon blob. Id, flags and usage are narrowed from Long to
                // Int.
                val row = ActivityInfoRecord(
                    statement.getLong(col("id")).toInt(), statement.getText(col("package_name")),
                    statement.getText(col("class_name")), statement.getLong(col("user")),
                    statement.getLong(col("flags")).toInt(), statement.getLong(col("version_code")),
                    statement.getLong(col("install_date")), statement.getLong(col("added_to_db_date")),
                    statement.getLong(col("last_updated_date")), statement.getLong(col("usage")).toInt(),
                    statement.getLong(col("categories")),
                    if (statement.isNull(customIcon)) null else statement.getLong(customIcon),
                    statement.getBlob(col("icon"))
                )
                row.label = statement.getText(col("label"))
                // The same wrapping a sync applies to the label when it writes the row.
                row.normalizedLabel = WordBreakMarker.plain(statement.getText(col("normalized_label")))
                row.sectionLabel = statement.getText(col("section_label"))
                row.storeCategory = statement.getLong(col("store_cat")).toInt()
                row.rank = statement.getLong(col("rank")).toInt()
                row.iconColor = statement.getLong(col("icon_color")).toInt()
                rows.add(row)
            }
            return rows.toTypedArray()
        } finally {
            statement.close()
        }
    }
}
