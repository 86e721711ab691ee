/*
 * Chooses the SQL date, time and timestamp adapter factories once, at class load, depending on
 * whether java.sql.Date can be loaded.
 */
package app.launcher;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypeAdapters {
    public static final boolean sqlSupported;
    public static AdapterFactory sqlDateAdapter;
    public static AdapterFactory sqlTimeAdapter;
    public static AdapterFactory sqlTimestampAdapter;

    static {
        boolean z;
        try {
            // If the class is missing, sqlSupported is false and all three adapter fields are
            // null, so callers must check sqlSupported before using them.
            Class.forName("java.sql.Date");
            z = true;
        } catch (ClassNotFoundException unused) {
            z = false;
        }
        sqlSupported = z;
        if (z) {
            new Equality(Date.class);
            new Equality(Timestamp.class);
            sqlDateAdapter = SqlDateAdapters.dateFactory;
            sqlTimestampAdapter = SqlDateAdapters.timestampFactory;
            sqlTimeAdapter = SqlTimeAdapters.timeFactory;
        } else {
            sqlDateAdapter = null;
            sqlTimestampAdapter = null;
            sqlTimeAdapter = null;
        }
    }
}
