/*
 * Reads every key/value row of a content provider into a map, taking the resolver and URI from the
 * ProviderFlags held in target. An unstable provider client is acquired, queried with a fixed
 * projection, and released in the finally block once it has been acquired. A missing client, a
 * null cursor, zero rows, a RemoteException or a cursor that did not reach its end each yields an
 * empty map. Other failures close the cursor and propagate.
 */
package app.launcher;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A provider query of ProviderFlags (kind 7, target the flags): queryMap reads the provider's
 * key/value rows. The other kinds of the shrinker-merged class stand in TypedDelegateOrphans.
 */
public final class TypedDelegate {
    public final int kind;
    public Object target;

    public TypedDelegate(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    public Object queryMap() {
        final ProviderFlags provider = (ProviderFlags) this.target;
        final ContentResolver contentResolver = provider.resolver;
        final Uri key_VALUE_CONTENT_URI = provider.uri;
        // The resolver returns null when no provider matches the URI, and that case is handled
        // just below.
        final ContentProviderClient acquireUnstableContentProviderClient = contentResolver.acquireUnstableContentProviderClient(key_VALUE_CONTENT_URI);
        if (acquireUnstableContentProviderClient == null) {
            return Collections.emptyMap();
        }
        try {
            final Cursor query = acquireUnstableContentProviderClient.query(key_VALUE_CONTENT_URI, ProviderFlags.KEY_VALUE_PROJECTION, null, null, null);
            final Map<Object, Object> result;
            try {
                if (query == null) {
                    return Collections.emptyMap();
                }
                final int count = query.getCount();
                if (count == 0) {
                    result = Collections.emptyMap();
                }
                else {
                    Map<Object, Object> map2;
                    // Up to 256 rows use an ArrayMap. Above that, a HashMap with load factor 1.0
                    // holds count entries without rehashing; 300 rows give capacity 512.
                    if (count <= 256) {
                        map2 = new ArrayMap<>(count);
                    }
                    else {
                        map2 = new HashMap<Object, Object>(count, 1.0f);
                    }
                    while (query.moveToNext()) {
                        // Column 0 is the key and column 1 the value; a repeated key keeps the
                        // value from its last row.
                        map2.put(query.getString(0), query.getString(1));
                    }
                    // A cursor that stopped early yields no values at all.
                    if (!query.isAfterLast()) {
                        result = Collections.emptyMap();
                    }
                    else {
                        result = map2;
                    }
                }
            }
            catch (final Throwable exception) {
                // The cursor is closed here and any close error is attached as suppressed, so the
                // original exception is the one rethrown.
                if (query != null) {
                    try {
                        query.close();
                    }
                    catch (final Throwable t) {
                        exception.addSuppressed(t);
                    }
                }
                throw exception;
            }
            // This point is reached only on the normal path, and the cursor is closed before the
            // map is returned.
            query.close();
            return result;
        } catch (final RemoteException ex) {
            // A RemoteException from the query becomes an empty map, and the finally block still
            // releases the client.
            return Collections.emptyMap();
        } finally {
            acquireUnstableContentProviderClient.release();
        }
    }
}
