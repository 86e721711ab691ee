/*
 * Bundles values of Room and SQLite helper types, executors, an Intent, a File, a Callable,
 * collections, flags, a StringResolver and a coroutine context into one configuration record.
 * Every field except isMultiInstanceValidated is final. Readers take the values straight from the
 * public fields.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class ServiceConfig3 {
    public final Context context;
    public final String name;
    public final androidx.sqlite.db.SupportSQLiteOpenHelper.Factory openHelper;
    public final androidx.room.RoomDatabase.MigrationContainer interceptors;
    public final List typeConverters;
    public final boolean allowRetry;
    /**
     * Stored as an int, not a flag; whatever value the caller passes is kept unchanged.
     */
    public final int migrationsNotRequired;
    public final Executor ioExecutor;
    public final Executor callbackExecutor;
    public final Intent intent;
    public final boolean multiInstance;
    public final boolean autoMigrate;
    public final Set options;
    public final String schemaHash;
    public final File file;
    public final Callable initializer;
    public final List migrations;
    public final List extras;
    public final boolean allowDestructive;
    public final StringResolver sqliteOpenHelperFactory;
    public final kotlin.coroutines.CoroutineContext requireMigration;
    /**
     * The only non-final field. The constructor sets it to true, and other code may change it
     * later.
     */
    public boolean isMultiInstanceValidated;

    /**
     * Every argument is stored as given, with no null or range checks. List and Set arguments are
     * kept by reference, so later changes made through the caller's collections show through these
     * fields.
     */
    public ServiceConfig3(Context context, String name, androidx.sqlite.db.SupportSQLiteOpenHelper.Factory openHelper, androidx.room.RoomDatabase.MigrationContainer interceptors, List typeConverters, boolean allowRetry, int migrationsNotRequired, Executor ioExecutor, Executor callbackExecutor, Intent intent, boolean multiInstance, boolean autoMigrate, Set options, String schemaHash, File file, Callable initializer, List migrations, List extras, boolean allowDestructive, StringResolver sqliteOpenHelperFactory, kotlin.coroutines.CoroutineContext requireMigration) {
        this.context = context;
        this.name = name;
        this.openHelper = openHelper;
        this.interceptors = interceptors;
        this.typeConverters = typeConverters;
        this.allowRetry = allowRetry;
        this.migrationsNotRequired = migrationsNotRequired;
        this.ioExecutor = ioExecutor;
        this.callbackExecutor = callbackExecutor;
        this.intent = intent;
        this.multiInstance = multiInstance;
        this.autoMigrate = autoMigrate;
        this.options = options;
        this.schemaHash = schemaHash;
        this.file = file;
        this.initializer = initializer;
        this.migrations = migrations;
        this.extras = extras;
        this.allowDestructive = allowDestructive;
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
        this.requireMigration = requireMigration;
        // Set last and always true, independently of the multiInstance argument.
        this.isMultiInstanceValidated = true;
    }
}
