/*
 * Keeps one instance per content Uri; each instance watches its Uri through a registered content
 * observer and lazily loads that Uri's key/value settings into a cached map. getInstance creates,
 * registers and caches instances under the class lock, and unregisterAll undoes every registration
 * held in the registry. getCachedSettings loads the map once per instance with double-checked
 * locking, so concurrent callers share a single query.
 */
package app.launcher;

import androidx.collection.ArrayMap;
import android.content.ContentResolver;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Binder;
import android.os.StrictMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class ProviderFlags {
    /**
     * Registry from Uri to instance; every access shown here runs under the ProviderFlags class
     * lock.
     */
    public static final ArrayMap DEFAULT_KEY = new ArrayMap(0);
    public static final String[] KEY_VALUE_PROJECTION = {"key", "value"};

    public volatile Map cachedSettings;
    public final ContentResolver resolver;
    public final Uri uri;
    public final Runnable onChange;
    public final ContentChangeObserver observer;
    public final Object cacheLock = new Object();
    public final ArrayList listeners = new ArrayList();

    public ProviderFlags(ContentResolver resolver, Uri uri, Runnable onChanged) {
        Objects.requireNonNull(resolver);
        Objects.requireNonNull(uri);
        this.resolver = resolver;
        this.uri = uri;
        this.onChange = onChanged;
        this.observer = new ContentChangeObserver(3, this);
    }

    public static synchronized void unregisterAll() {
        for (ProviderFlags listener : (Iterable<ProviderFlags>) (java.util.Collection) DEFAULT_KEY.values())
            listener.resolver.unregisterContentObserver(listener.observer);
        DEFAULT_KEY.clear();
    }

    public static ProviderFlags getInstance(ContentResolver resolver, Uri uri, Runnable onChanged) {
        synchronized (ProviderFlags.class) {
            ProviderFlags existing = (ProviderFlags) DEFAULT_KEY.get(uri);
            if (existing == null) {
                try {
                    existing = new ProviderFlags(resolver, uri, onChanged);
                } catch (SecurityException exception) {
                    // A SecurityException from the constructor returns null here, with nothing
                    // registered or cached.
                    return existing;
                }
                try {
                    // Registration comes before caching, so an instance that could not be observed
                    // never enters the registry.
                    resolver.registerContentObserver(uri, false, existing.observer);
                    DEFAULT_KEY.put(uri, existing);
                } catch (SecurityException exception) {
                    // the instance is still returned, just not cached or observed
                }
            }
            return existing;
        }
    }

    public final Map getCachedSettings() {
        // The volatile field is read once, then checked again under cacheLock, so only one thread
        // runs the query.
        Map result = cachedSettings;
        if (result == null) {
            synchronized (cacheLock) {
                result = cachedSettings;
                if (result == null) {
                    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        TypedDelegate query = new TypedDelegate(7, this);
                        try {
                            result = (Map) query.queryMap();
                        } catch (SecurityException exception) {
                            // A SecurityException triggers one retry under this process's own
                            // identity, which the finally block restores even if the retry throws.
                            long identity = Binder.clearCallingIdentity();
                            try {
                                result = (Map) query.queryMap();
                            } finally {
                                Binder.restoreCallingIdentity(identity);
                            }
                        }
                    } catch (SecurityException | SQLiteException | IllegalStateException exception) {
                        // Any of these failures, including a second SecurityException, stores the
                        // empty map, so later calls return it without querying while
                        // cachedSettings stays set.
                        result = Collections.EMPTY_MAP;
                    } finally {
                        StrictMode.setThreadPolicy(oldPolicy);
                    }
                    cachedSettings = result;
                }
            }
        }
        // If queryMap returned null, null is stored and this call yields the empty map; the next
        // call then queries again.
        return result != null ? result : Collections.EMPTY_MAP;
    }
}
