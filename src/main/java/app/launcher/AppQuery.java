/*
 * Reads launcher data for one package and one user from an open SQLite connection, as a
 * one-argument function that the caller applies to that connection. The constructor fixes which
 * query runs and the two values it binds. invoke prepares the matching SQL, binds packageName as
 * parameter 1 and user as parameter 2, and steps through the rows. It closes the statement in a
 * finally block whether reading succeeds or throws. Results are lists of mapped records, lists of
 * integer ids, or a single nullable integer.
 */
package app.launcher;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * Runs one of six package-scoped lookups, chosen by queryType, against a SQLiteConnection passed to
 * call; every query filters on packageName and user.
 */
public final class AppQuery implements Function1 {
    /**
     * Picks the query in invoke: 0 gives full App rows, 1 App ids, 2 the icon colour, 3 Shortcut
     * ids and 4 type-0 shortcut records. Every other value, negatives included, falls to the
     * Widget id query.
     */
    public final int queryType;
    public final String packageName;
    public final long user;

    /**
     * The argument order differs from the field order: the long is the user and the String is the
     * package name, so new AppQuery(3, 10L, "pkg") lists the Shortcut ids of pkg for user 10.
     */
    public AppQuery(int i, long j, String str) {
        this.queryType = i;
        this.packageName = str;
        this.user = j;
    }

    /**
     * Always selects query 0, the full App-row mapping.
     */
    public AppQuery(String str, long j, ActivityRepository activityRepository) {
        this.queryType = 0;
        this.packageName = str;
        this.user = j;
    }

    /**
     * The argument must be a SQLiteConnection, or the cast in the chosen case throws
     * ClassCastException. Any failure from prepare, bind or step, checked or not, reaches the
     * caller as the same throwable through rethrow rather than wrapped.
     */
    @Override
    public final Object invoke(Object obj) {
        // Holds only the result of query 2.
        Object queryPackagesByTypeRow;
        try {
            switch (this.queryType) {
                case 0:
                    SQLiteConnection connection0 = (SQLiteConnection) obj;
                    SQLiteStatement statement = connection0.prepare("\n        SELECT * FROM App\n        WHERE package_name = (?)\n            AND user = (?)\n        ");
                    try {
                        statement.bindText(1, this.packageName);
                        statement.bindLong(2, this.user);
                        // Columns are looked up by name, so the column order of SELECT * does not
                        // matter, and a missing column throws before any row is read.
                        int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "package_name");
                        int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "class_name");
                        int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user");
                        int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flags");
                        int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version_code");
                        int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "install_date");
                        int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "added_to_db_date");
                        int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_updated_date");
                        int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "usage");
                        int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "categories");
                        int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "custom_icon_id");
                        int columnIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "icon");
                        int columnIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
                        int columnIndexOrThrow15 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "normalized_label");
                        int columnIndexOrThrow16 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "section_label");
                        int columnIndexOrThrow17 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "store_cat");
                        int columnIndexOrThrow18 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rank");
                        int columnIndexOrThrow19 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "icon_color");
                        // Stays empty, never null, when no row matches.
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            // Integer columns come back as 64-bit values; id, flags, usage and the
                            // later int fields are narrowed by a cast that keeps only the low 32
                            // bits.
                            int i = (int) statement.getLong(columnIndexOrThrow);
                            String text = statement.getText(columnIndexOrThrow2);
                            String text2 = statement.getText(columnIndexOrThrow3);
                            long j = statement.getLong(columnIndexOrThrow4);
                            int i2 = (int) statement.getLong(columnIndexOrThrow5);
                            long j2 = statement.getLong(columnIndexOrThrow6);
                            long j3 = statement.getLong(columnIndexOrThrow7);
                            long j4 = statement.getLong(columnIndexOrThrow8);
                            long j5 = statement.getLong(columnIndexOrThrow9);
                            int i3 = (int) statement.getLong(columnIndexOrThrow10);
                            long j6 = statement.getLong(columnIndexOrThrow11);
                            // custom_icon_id may be NULL, so isNull is checked first; getLong
                            // alone would yield 0 for NULL and lose the distinction.
                            Long valueOf = statement.isNull(columnIndexOrThrow12) ? null : Long.valueOf(statement.getLong(columnIndexOrThrow12));
                            byte[] blob = statement.getBlob(columnIndexOrThrow13);
                            // The first thirteen columns go through the constructor, and the other
                            // six are assigned as fields right after.
                            ActivityInfoRecord activityInfoRecord = new ActivityInfoRecord(i, text, text2, j, i2, j2, j3, j4, j5, i3, j6, valueOf, blob);
                            activityInfoRecord.label = statement.getText(columnIndexOrThrow14);
                            String text3 = statement.getText(columnIndexOrThrow15);
                            // The stored normalized text passes through WordBreakMarker.plain
                            // before it is kept on the record.
                            activityInfoRecord.normalizedLabel = WordBreakMarker.plain(text3);
                            activityInfoRecord.sectionLabel = statement.getText(columnIndexOrThrow16);
                            activityInfoRecord.storeCategory = (int) statement.getLong(columnIndexOrThrow17);
                            activityInfoRecord.rank = (int) statement.getLong(columnIndexOrThrow18);
                            activityInfoRecord.iconColor = (int) statement.getLong(columnIndexOrThrow19);
                            arrayList.add(activityInfoRecord);
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                case 1:
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement prepare = connection.prepare("\n        SELECT id FROM App\n        WHERE package_name = (?) AND user = (?)\n        ");
                    try {
                        prepare.bindText(1, this.packageName);
                        prepare.bindLong(2, this.user);
                        ArrayList arrayList2 = new ArrayList();
                        while (prepare.step()) {
                            arrayList2.add(Integer.valueOf((int) prepare.getLong(0)));
                        }
                        // The ids are copied into a read-only Kotlin List; no matching row gives
                        // an empty list.
                        return CollectionsKt.toList(arrayList2);
                    } finally {
                        prepare.close();
                    }
                case 2:
                    SQLiteConnection connection2 = (SQLiteConnection) obj;
                    SQLiteStatement prepare2 = connection2.prepare("\n        SELECT icon_color FROM App\n        WHERE package_name = (?)\n            AND user = (?)\n        LIMIT 1\n        ");
                    try {
                        prepare2.bindText(1, this.packageName);
                        prepare2.bindLong(2, this.user);
                        // LIMIT 1 means at most one row is read; no matching row or a NULL colour
                        // gives null instead of a number.
                        if (!prepare2.step() || prepare2.isNull(0)) {
                            queryPackagesByTypeRow = null;
                        } else {
                            queryPackagesByTypeRow = Integer.valueOf((int) prepare2.getLong(0));
                        }
                        return queryPackagesByTypeRow;
                    } finally {
                        prepare2.close();
                    }
                case 3:
                    SQLiteConnection connection3 = (SQLiteConnection) obj;
                    SQLiteStatement prepare3 = connection3.prepare("\n        SELECT id FROM Shortcut\n        WHERE package_name = (?)\n            AND user = (?)\n        ");
                    try {
                        prepare3.bindText(1, this.packageName);
                        prepare3.bindLong(2, this.user);
                        ArrayList arrayList3 = new ArrayList();
                        while (prepare3.step()) {
                            arrayList3.add(Integer.valueOf((int) prepare3.getLong(0)));
                        }
                        return CollectionsKt.toList(arrayList3);
                    } finally {
                        prepare3.close();
                    }
                case 4:
                    SQLiteConnection connection4 = (SQLiteConnection) obj;
                    // Only shortcuts whose type column equals 0 are returned.
                    SQLiteStatement prepare4 = connection4.prepare("\n        SELECT id, shortcut_id, time_stamp, package_name, user, flags FROM Shortcut\n        WHERE package_name = (?)\n            AND user = (?)\n            AND type = 0\n        ");
                    try {
                        prepare4.bindText(1, this.packageName);
                        prepare4.bindLong(2, this.user);
                        ArrayList arrayList4 = new ArrayList();
                        while (prepare4.step()) {
                            prepare4.getLong(0);
                            String text4 = prepare4.getText(1);
                            long j7 = prepare4.getLong(2);
                            String text5 = prepare4.getText(3);
                            long j8 = prepare4.getLong(4);
                            int i5 = (int) prepare4.getLong(5);
                            // ShortcutRecord takes flags, time_stamp, user, shortcut_id and
                            // package_name in that order, which is not the SELECT column order.
                            arrayList4.add(new ShortcutRecord(i5, j7, j8, text4, text5));
                        }
                        return arrayList4;
                    } finally {
                        prepare4.close();
                    }
                // Reached for any queryType other than 0 to 4.
                default:
                    SQLiteConnection connection5 = (SQLiteConnection) obj;
                    SQLiteStatement prepare5 = connection5.prepare("\n        SELECT id FROM Widget\n        WHERE package_name = (?)\n            AND user = (?)\n        ");
                    try {
                        prepare5.bindText(1, this.packageName);
                        prepare5.bindLong(2, this.user);
                        ArrayList arrayList5 = new ArrayList();
                        while (prepare5.step()) {
                            arrayList5.add(Integer.valueOf((int) prepare5.getLong(0)));
                        }
                        return CollectionsKt.toList(arrayList5);
                    } finally {
                        prepare5.close();
                    }
            }
        } catch (Throwable th) {
            // rethrow never returns normally, so this throw only gives the catch block a statement
            // that ends in a throw.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails at run time and the original
        // throwable keeps its type and stack trace.
        throw (T) thrown;
    }
}
