/*
 * Holds one boolean flag property with a default of false, built once at class load from the
 * measurement phenotype URI.
 */
package app.launcher;

import android.net.Uri;

public final class UploadOnBackgroundFlags implements FlagSource {

    public static final FlagProperty uploadOnBackgroundedDev;

    static {
        Uri measurementUri = PhenotypeUris.getMeasurementUri();
        uploadOnBackgroundedDev = new JsonWriter(measurementUri, true, true).booleanPair(
                "measurement.sgtm.client.upload_on_backgrounded.dev", false);
    }
}
