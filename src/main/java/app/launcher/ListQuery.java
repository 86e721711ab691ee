package app.launcher;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes a list of rows through a DAO's insert statement on a database connection; kind 26 writes
 * similar apps through AppDatabase's queue.
 */
public final class ListQuery implements Function1 {
    public final int kind;
    public final Object dao;
    public final Object rows;

    public ListQuery(int kind, Object dao, Object rows) {
        this.kind = kind;
        this.dao = dao;
        this.rows = rows;
    }

    @Override
    public final Object invoke(Object connection) {
        ((AppDatabase) this.dao).getQueue().insert((SQLiteConnection) connection, (Iterable) this.rows);
        return Unit.INSTANCE;
    }
}
