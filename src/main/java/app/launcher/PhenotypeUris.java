/*
 * Builds the content URI for the measurement package and caches it in a static map. The getter is
 * synchronized, so the check and the fill of the cache happen together under one lock.
 */
package app.launcher;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import android.net.Uri;

public abstract class PhenotypeUris {
    public static final ArrayMap measurementUriCache;

    static {
        // Starts at capacity 0; the map only ever gets the single measurement entry.
        measurementUriCache = new ArrayMap(0);
    }

    public static synchronized Uri getMeasurementUri() {
        Uri uri;
        SimpleArrayMap flagMap = measurementUriCache;
        uri = (Uri) flagMap.get("com.google.android.gms.measurement");
        if (uri == null) {
            // The URI is the phenotype content base followed by the encoded package name; it is
            // built on the first call and reused after that.
            uri = Uri.parse("content://com.google.android.gms.phenotype/".concat(String.valueOf(Uri.encode("com.google.android.gms.measurement"))));
            flagMap.put("com.google.android.gms.measurement", uri);
        }
        return uri;
    }
}
