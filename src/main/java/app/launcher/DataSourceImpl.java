/*
 * Locates numbered database files in the app's cache directory and keeps the Context together with
 * the IO coroutine dispatcher.
 */
package app.launcher;

import android.content.Context;

import java.io.File;
import java.util.regex.Pattern;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DataSourceImpl implements DataSource {
    /**
     * Matches names such as apps_7.cdb and captures the number in group 1; the escaped dot matches
     * only a literal dot.
     */
    public static final Pattern APP_DB_PATTERN = Pattern.compile("apps_(\\d+)\\.cdb");
    public static final DataSourceCompanion Companion = new DataSourceCompanion();
    private static final String DB_FILE_PREFIX = "apps_";
    private static final String DB_FILE_SUFFIX = ".cdb";

    public final Context context;
    public final CoroutineDispatcher location;

    public static final File getDatabaseFile(DataSourceImpl dataSourceImpl, int i) {
        // getClass throws NullPointerException when the instance is null, before the cache
        // directory is read.
        dataSourceImpl.getClass();
        return new File(dataSourceImpl.context.getCacheDir(), AppUtils.joinWithNumber(DB_FILE_PREFIX, i, DB_FILE_SUFFIX));
    }

    public DataSourceImpl(Context context) {
        this.context = context;
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getIO();
        // location is always Dispatchers.getIO().
        this.location = Dispatchers.getIO();
    }
}
