package app.launcher;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The database step that needs the app's context (AppDatabaseProvider: version 42 to 43, kind 0).
 * Version 40's NShortcutEntity (step 0 drops its shortcut_id index) is the NSCEntity the 43 to 44
 * step drops, so it is renamed here; the app shortcuts are set up again, as PrefsMigrationTask 1
 * and 2 ask through the same preference.
 */
public final class ContextMigration implements Function1 {
    public final Context context;
    public final int kind;

    public ContextMigration(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object db) {
        ((SupportSQLiteDatabase) db).execSQL("ALTER TABLE NShortcutEntity RENAME TO NSCEntity");
        this.context.getSharedPreferences("dralalio.launcher_preferences", 0).edit().putBoolean("dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", false).apply();
        return Unit.INSTANCE;
    }
}
