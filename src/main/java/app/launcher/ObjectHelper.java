package app.launcher;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function0;

/**
 * Makes a value for its owner when first needed; kind 13 compiles the statement a DatabaseHolder
 * shares, from its query.
 */
public final class ObjectHelper implements Function0 {
    public final int kind;
    public final Object owner;

    public ObjectHelper(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        DatabaseHolder holder = (DatabaseHolder) this.owner;
        return ((RoomDatabase) holder.database).compileStatement(holder.dbName());
    }
}
