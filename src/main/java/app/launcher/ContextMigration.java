package app.launcher;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/** The database step that needs the app's context (AppDatabaseProvider: version 42 to 43, kind 0). */
public final class ContextMigration implements Function1 {
    public final Context context;
    public final int kind;

    public ContextMigration(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object db) {
        throw new UnsupportedOperationException("ContextMigration: the version 42 to 43 schema change is not in these sources");
    }
}
