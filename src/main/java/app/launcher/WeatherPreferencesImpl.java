package app.launcher;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The weather preferences the location search geocodes with: [context] for the geocoder, and the
 * address of a point for the location entry.
 */
public final class WeatherPreferencesImpl implements WeatherPreferences2 {
    public final Context context;

    public WeatherPreferencesImpl(Context context) {
        this.context = context;
    }

    /**
     * The point with the first of its addresses (at most 3 asked) that has a label, or with no address
     * when the geocoder knows none; IOException leaves to the caller.
     */
    public final ListEntry loadForPoint(LatLng point) throws IOException {
        List<Address> addresses = new Geocoder(this.context, Locale.getDefault()).getFromLocation(point.lat, point.lng, 3);
        if (addresses != null) {
            for (Address address : addresses) {
                String label = ByteArrayFormatter.formatAddress(address);
                if (label != null && label.length() != 0) {
                    return new ListEntry(point, address);
                }
            }
        }
        return new ListEntry(point, null);
    }
}
